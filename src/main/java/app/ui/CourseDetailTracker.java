/*
 * Singleton reference selecting courseDetail from CourseManageVMState. Its get casts the receiver
 * to that type and returns getCourseDetail().
 */
package app.ui;

public final class CourseDetailTracker extends PropertyReference {
    public static final CourseDetailTracker INSTANCE = new CourseDetailTracker();

    public CourseDetailTracker() {
        super(CourseManageVMState.class, "courseDetail", "getCourseDetail()Lwebcast/api/smb/GetSMBCourseDetailResponse$Data;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((CourseManageVMState) receiver).getCourseDetail();
    }
}
