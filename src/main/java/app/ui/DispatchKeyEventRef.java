package app.ui;

/**
 * Property reference to dispatchKeyEvent; get reads the field directly.
 */
public final class DispatchKeyEventRef extends PropertyReference3 {
    public static final DispatchKeyEventRef INSTANCE = new DispatchKeyEventRef();

    public DispatchKeyEventRef() {
        super(AssemEventHolder.class, "dispatchKeyEvent", "getDispatchKeyEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((AssemEventHolder) obj).dispatchKeyEvent;
    }
}
