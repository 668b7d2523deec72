/*
 * Property reference that reads courseSubmitStatus from a CourseManageVMState, with a single
 * shared instance exposed as INSTANCE.
 */
package app.ui;

public final class CourseSubmitStatusRef extends PropertyReference3 {

    public static final CourseSubmitStatusRef INSTANCE = new CourseSubmitStatusRef();

    public CourseSubmitStatusRef() {
        super(CourseManageVMState.class, "courseSubmitStatus", "getCourseSubmitStatus()Lcom/ss/android/ugc/aweme/pcs/common/ui/PcsCommonLoadStatus;", 0);

    }

    @Override
    public final Object get(Object obj) {
        // Any argument that is not a CourseManageVMState makes this cast throw ClassCastException.
        CourseManageVMState state = (CourseManageVMState) obj;
        return state.courseSubmitStatus;
    }
}
