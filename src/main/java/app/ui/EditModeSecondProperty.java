/*
 * Singleton property reference that reads the same editMode field as EditModeProperty, using the
 * same property name and getter signature.
 */
package app.ui;

public final class EditModeSecondProperty extends PropertyReference {
    public static final EditModeSecondProperty INSTANCE = new EditModeSecondProperty();

    @Override
    public final Object get(Object obj) {
        return ((ProfileEditBioState) obj).editMode;
    }

    public EditModeSecondProperty() {
        super(ProfileEditBioState.class, "editMode", "getEditMode()Lcom/ss/android/ugc/profile/business/ur/ui/BioEditMode;", 0);
    }
}
