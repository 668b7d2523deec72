/*
 * Property reference to FlagStateCopier's pricesWithCurrency field, whose getter descriptor
 * declares a java.util.Map return; get casts the receiver and reads the field.
 */
package app.ui;

public final class PricesWithCurrencyProperty extends PropertyReference {
    public static final PricesWithCurrencyProperty INSTANCE = new PricesWithCurrencyProperty();

    public PricesWithCurrencyProperty() {
        super(FlagStateCopier.class, "pricesWithCurrency", "getPricesWithCurrency()Ljava/util/Map;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((FlagStateCopier) obj).pricesWithCurrency;
    }
}
