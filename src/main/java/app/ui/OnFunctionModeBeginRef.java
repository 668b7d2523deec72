/*
 * A shared read-only property reference to MenuWindowState's onFunctionModeBegin.
 */
package app.ui;

public final class OnFunctionModeBeginRef extends PropertyReference {
    public static final OnFunctionModeBeginRef INSTANCE = new OnFunctionModeBeginRef();

    public OnFunctionModeBeginRef() {
        super(MenuWindowState.class, "onFunctionModeBegin", "getOnFunctionModeBegin()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Casting the receiver means a non-MenuWindowState argument throws ClassCastException.
        return ((MenuWindowState) obj).onFunctionModeBegin;
    }
}
