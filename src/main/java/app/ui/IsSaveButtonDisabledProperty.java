/*
 * Singleton property reference that reads isSaveButtonDisabled from a ProfileEditBioState.
 */
package app.ui;

public final class IsSaveButtonDisabledProperty extends PropertyReference {
    public static final IsSaveButtonDisabledProperty INSTANCE = new IsSaveButtonDisabledProperty();

    @Override
    public final Object get(Object obj) {
        // Any argument that is not a ProfileEditBioState fails the cast with ClassCastException.
        return ((ProfileEditBioState) obj).isSaveButtonDisabled;
    }

    public IsSaveButtonDisabledProperty() {
        super(ProfileEditBioState.class, "isSaveButtonDisabled", "isSaveButtonDisabled()Z", 0);
    }
}
