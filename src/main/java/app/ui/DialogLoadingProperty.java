/*
 * Kotlin property reference to GroupInvitationState.dialogLoading, shared through INSTANCE; get
 * reads the boolean field directly and returns it boxed.
 */
package app.ui;

public final class DialogLoadingProperty extends PropertyReference1Impl {
    public static final DialogLoadingProperty INSTANCE = new DialogLoadingProperty();

    public DialogLoadingProperty() {
        super(GroupInvitationState.class, "dialogLoading", "getDialogLoading()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((GroupInvitationState) obj).dialogLoading;
    }
}
