/*
 * Singleton property reference for editedDetailV2 on CourseManageVMState. Its get reads the field
 * directly from the cast receiver, and the signature string gives its type as EditedInfo.
 */
package app.ui;

public final class EditedDetailGetter extends PropertyReference {
    public static final EditedDetailGetter INSTANCE = new EditedDetailGetter();

    public EditedDetailGetter() {
        super(CourseManageVMState.class, "editedDetailV2", "getEditedDetailV2()Lcom/ss/android/ugc/aweme/pcs/course/managementpage/model/EditedInfo;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((CourseManageVMState) receiver).editedDetailV2;
    }
}
