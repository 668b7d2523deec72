/*
 * Singleton property reference that reads the editMode field of a ProfileEditBioState.
 */
package app.ui;

public final class EditModeProperty extends PropertyReference {
    public static final EditModeProperty INSTANCE = new EditModeProperty();

    @Override
    public final Object get(Object obj) {
        // A non-ProfileEditBioState argument fails the cast with ClassCastException.
        return ((ProfileEditBioState) obj).editMode;
    }

    public EditModeProperty() {
        super(ProfileEditBioState.class, "editMode", "getEditMode()Lcom/ss/android/ugc/profile/business/ur/ui/BioEditMode;", 0);
    }
}
