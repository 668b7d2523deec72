/*
 * Shared property reference for the editedDetailV2 field of CourseManageVMState. Its get casts the
 * receiver and returns the field, whose type the signature string names as EditedInfo.
 */
package app.ui;

public final class EditedDetailReader extends PropertyReference {
    public static final EditedDetailReader INSTANCE = new EditedDetailReader();

    public EditedDetailReader() {
        super(CourseManageVMState.class, "editedDetailV2", "getEditedDetailV2()Lcom/ss/android/ugc/aweme/pcs/course/managementpage/model/EditedInfo;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((CourseManageVMState) receiver).editedDetailV2;
    }
}
