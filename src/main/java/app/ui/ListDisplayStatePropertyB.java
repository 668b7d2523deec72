/*
 * Singleton property reference to SkylightViewModelState's listDisplayState field; get casts its
 * argument, so a wrong state type throws ClassCastException.
 */
package app.ui;

public final class ListDisplayStatePropertyB extends PropertyReference3 {
    public static final ListDisplayStatePropertyB INSTANCE = new ListDisplayStatePropertyB();

    @Override
    public final Object get(Object obj) {
        return ((SkylightViewModelState) obj).listDisplayState;
    }

    public ListDisplayStatePropertyB() {
        super(SkylightViewModelState.class, "listDisplayState", "getListDisplayState()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
