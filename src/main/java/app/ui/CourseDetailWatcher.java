/*
 * Singleton property reference naming courseDetail in CourseManageVMState. Its get casts the
 * receiver and returns getCourseDetail().
 */
package app.ui;

public final class CourseDetailWatcher extends PropertyReference {
    public static final CourseDetailWatcher INSTANCE = new CourseDetailWatcher();

    public CourseDetailWatcher() {
        super(CourseManageVMState.class, "courseDetail", "getCourseDetail()Lwebcast/api/smb/GetSMBCourseDetailResponse$Data;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((CourseManageVMState) receiver).getCourseDetail();
    }
}
