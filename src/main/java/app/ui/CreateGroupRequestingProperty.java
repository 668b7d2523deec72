/*
 * Kotlin property reference that reads createGroupRequesting from a PrivacyState; one shared
 * INSTANCE is created when the class loads.
 */
package app.ui;

public final class CreateGroupRequestingProperty extends PropertyReference1Impl {
    public static final CreateGroupRequestingProperty INSTANCE = new CreateGroupRequestingProperty();

    public CreateGroupRequestingProperty() {
        super(PrivacyState.class, "createGroupRequesting", "getCreateGroupRequesting()Ljava/lang/Boolean;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The argument must be a PrivacyState or the cast throws ClassCastException; the returned
        // Boolean may be null.
        return ((PrivacyState) obj).createGroupRequesting;
    }
}
