/*
 * Property reference that reads CourseManageVMState.courseSubmitStatus through get, like
 * CourseSubmitStatusRef, with its own INSTANCE.
 */
package app.ui;

public final class CourseSubmitStatusRefCopy extends PropertyReference3 {

    public static final CourseSubmitStatusRefCopy INSTANCE = new CourseSubmitStatusRefCopy();

    public CourseSubmitStatusRefCopy() {
        super(CourseManageVMState.class, "courseSubmitStatus", "getCourseSubmitStatus()Lcom/ss/android/ugc/aweme/pcs/common/ui/PcsCommonLoadStatus;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // A non-state argument fails this cast with ClassCastException.
        return ((CourseManageVMState) obj).courseSubmitStatus;
    }

}
