package app.ui;

public final class SubmitButtonEnabledProperty extends PropertyReference {
    public static final SubmitButtonEnabledProperty INSTANCE = new SubmitButtonEnabledProperty();

    public SubmitButtonEnabledProperty() {
        super(NewUserInterestCardVMState.class, "submitButtonEnabled", "getSubmitButtonEnabled()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Reads the field directly and boxes it; any other state type fails the cast.
        return Boolean.valueOf(((NewUserInterestCardVMState) obj).submitButtonEnabled);
    }
}
