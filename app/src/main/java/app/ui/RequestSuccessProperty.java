package app.ui;

public final class RequestSuccessProperty extends PropertyReference {
    public static final RequestSuccessProperty INSTANCE = new RequestSuccessProperty();

    @Override
    public final Object get(Object obj) {
        // Casts to MidAdState, so any other argument throws ClassCastException.
        return ((MidAdState) obj).getRequestSuccess();
    }

    public RequestSuccessProperty() {
        super(MidAdState.class, "requestSuccess", "getRequestSuccess()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
