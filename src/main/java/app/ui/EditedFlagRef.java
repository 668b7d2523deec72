/*
 * Property reference that reads the boolean isEdited field from a CourseManageVMState receiver,
 * described by the isEdited()Z signature.
 */
package app.ui;

public final class EditedFlagRef extends PropertyRef { public static final EditedFlagRef INSTANCE = new EditedFlagRef();
    @Override
    public final Object get(Object receiver) {
        return ((CourseManageVMState) receiver).isEdited;
    }

    public EditedFlagRef() {
        super(CourseManageVMState.class, "isEdited", "isEdited()Z", 0);
    }
}
