/*
 * Property reference to OneStopViewState's event field; get reads that field from a receiver,
 * which must be a OneStopViewState or the cast throws.
 */
package app.ui;

public final class AssemEventProperty extends PropertyRef {
    public static final AssemEventProperty INSTANCE = new AssemEventProperty();

    public AssemEventProperty() {
        super(OneStopViewState.class, "event", "getEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((OneStopViewState) receiver).event;
    }
}
