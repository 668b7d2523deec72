/*
 * Singleton property reference for the boolean isEdited on CourseManageVMState. Its get returns
 * the field boxed as a Boolean.
 */
package app.ui;

public final class EditedGetter extends PropertyReference {
    public static final EditedGetter INSTANCE = new EditedGetter();

    public EditedGetter() {
        super(CourseManageVMState.class, "isEdited", "isEdited()Z", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((CourseManageVMState) receiver).isEdited;
    }
}
