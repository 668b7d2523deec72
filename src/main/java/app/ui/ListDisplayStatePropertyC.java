/*
 * Singleton property reference whose get returns the listDisplayState AssemEvent field of a
 * SkylightViewModelState, read without calling any getter.
 */
package app.ui;

public final class ListDisplayStatePropertyC extends PropertyReference3 {
    public static final ListDisplayStatePropertyC INSTANCE = new ListDisplayStatePropertyC();

    @Override
    public final Object get(Object obj) {
        return ((SkylightViewModelState) obj).listDisplayState;
    }

    public ListDisplayStatePropertyC() {
        super(SkylightViewModelState.class, "listDisplayState", "getListDisplayState()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
