/*
 * Shared property reference for isEditedNameEmpty on CourseManageVMState. Its get casts the
 * receiver and returns that boolean field, boxed.
 */
package app.ui;

public final class NameEmptyReader extends PropertyReference {
    public static final NameEmptyReader INSTANCE = new NameEmptyReader();

    public NameEmptyReader() {
        super(CourseManageVMState.class, "isEditedNameEmpty", "isEditedNameEmpty()Z", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((CourseManageVMState) receiver).isEditedNameEmpty;
    }
}
