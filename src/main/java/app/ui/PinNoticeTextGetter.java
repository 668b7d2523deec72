/*
 * Singleton property reference for pinNoticeText on CourseManageVMState. Its get returns the field
 * from the cast receiver, and the signature string types it as PcsEditableField.
 */
package app.ui;

public final class PinNoticeTextGetter extends PropertyReference {
    public static final PinNoticeTextGetter INSTANCE = new PinNoticeTextGetter();

    public PinNoticeTextGetter() {
        super(CourseManageVMState.class, "pinNoticeText", "getPinNoticeText()Lcom/ss/android/ugc/aweme/pcs/course/managementpage/model/PcsEditableField;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((CourseManageVMState) receiver).pinNoticeText;
    }
}
