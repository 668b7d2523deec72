/*
 * Property reference to AssemEventHolder's dispatchKeyEvent, shared as INSTANCE; get reads that
 * field straight from the holder passed in.
 */
package app.ui;

public final class DispatchKeyEventProperty2 extends PropertyReference {
    public static final DispatchKeyEventProperty2 INSTANCE = new DispatchKeyEventProperty2();

    public DispatchKeyEventProperty2() {
        super(AssemEventHolder.class, "dispatchKeyEvent", "getDispatchKeyEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((AssemEventHolder) obj).dispatchKeyEvent;
    }
}
