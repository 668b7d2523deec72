/*
 * Singleton property reference that reads SkylightViewModelState.listDisplayState directly. Its
 * signature tells the reference base that the getter returns an AssemEvent.
 */
package app.ui;

public final class ListDisplayStatePropertyA extends PropertyReference3 {
    public static final ListDisplayStatePropertyA INSTANCE = new ListDisplayStatePropertyA();

    @Override
    public final Object get(Object obj) {
        return ((SkylightViewModelState) obj).listDisplayState;
    }

    public ListDisplayStatePropertyA() {
        super(SkylightViewModelState.class, "listDisplayState", "getListDisplayState()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
