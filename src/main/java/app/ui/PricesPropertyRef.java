/*
 * Property reference to SeriesDraftState's prices, a PricesResponse. get casts the receiver and
 * returns the field whatever it holds, including null.
 */
package app.ui;

public final class PricesPropertyRef extends PropertyReference {
    public static final PricesPropertyRef INSTANCE = new PricesPropertyRef();
    
    public PricesPropertyRef() {
        super(SeriesDraftState.class, "prices", "getPrices()Lcom/ss/android/ugc/aweme/model/PricesResponse;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SeriesDraftState) obj).prices;
    }
}
