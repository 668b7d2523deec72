/*
 * Property reference that selects the clearEvent field of a SearchBarData2, so observers can react
 * to that field.
 */
package app.ui;

public final class ClearEventProperty extends StatePropertyReference {
    public static final ClearEventProperty INSTANCE = new ClearEventProperty();

    @Override
    public final Object get(Object obj) {
        return ((SearchBarData2) obj).clearEvent;
    }

    public ClearEventProperty() {
        super(SearchBarData2.class, "clearEvent", "getClearEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
