/*
 * Shared singleton property reference whose get returns the functionBarData list field of an
 * EditPanelStates instance.
 */
package app.ui;

public final class FunctionBarDataRef extends PropertyReference {

    public static final FunctionBarDataRef INSTANCE = new FunctionBarDataRef();

    public FunctionBarDataRef() {
        super(EditPanelStates.class, "functionBarData", "getFunctionBarData()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((EditPanelStates) obj).functionBarData;
    }
}
