/*
 * Property reference for courseDetail on CourseManageVMState, exposed as INSTANCE. Its get returns
 * getCourseDetail() from the receiver, which must be that state type or the cast throws.
 */
package app.ui;

public final class CourseDetailWatchdog extends PropertyReference {
    public static final CourseDetailWatchdog INSTANCE = new CourseDetailWatchdog();

    public CourseDetailWatchdog() {
        super(CourseManageVMState.class, "courseDetail", "getCourseDetail()Lwebcast/api/smb/GetSMBCourseDetailResponse$Data;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((CourseManageVMState) receiver).getCourseDetail();
    }
}
