/*
 * Shared _18oh instance for InnerFlowState's exitPage property; get casts its argument to
 * InnerFlowState and returns that field.
 */
package app.ui;

public final class ExitPageReference extends _18oh {
    public static final ExitPageReference INSTANCE = new ExitPageReference();

    public ExitPageReference() {
        super(InnerFlowState.class, "exitPage", "getExitPage()Ljava/lang/Boolean;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((InnerFlowState) obj).exitPage;
    }
}
