/*
 * Singleton property reference for the boolean isEditedNameEmpty on CourseManageVMState. Its get
 * returns the field boxed from the cast receiver.
 */
package app.ui;

public final class NameEmptyGetter extends PropertyReference {
    public static final NameEmptyGetter INSTANCE = new NameEmptyGetter();

    public NameEmptyGetter() {
        super(CourseManageVMState.class, "isEditedNameEmpty", "isEditedNameEmpty()Z", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((CourseManageVMState) receiver).isEditedNameEmpty;
    }
}
