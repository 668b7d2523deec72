/*
 * Gives each grid position a span size by looking up its item in the PowerList's current state.
 */
package app.ui;

// Expiration date and CVV take one span; every other field takes two.
public final class ExpiryFieldValidator extends SpanSizeLookup3 {

    public final PowerList stateHolder;

    public ExpiryFieldValidator(PowerList powerList) {
        this.stateHolder = powerList;
    }

    @Override
    public final int getSpanSize(int position) {
        Object fields = this.stateHolder.getState().getItems();
        Object item = ListUtils17.getItem(position, fields);
        // Items that are not a CashierField become null, and the membership test is then run with
        // a null type.
        CashierField field = ((item instanceof CashierField) ? (CashierField) item : null);

        return ListUtils17.contains(ListUtils16.listOf(new CardFieldType[]{CardFieldType.EXPIRATION_DATE, CardFieldType.CVV}), field != null ? field.getCardFieldType() : null) ? 1 : 2;
    }
}
