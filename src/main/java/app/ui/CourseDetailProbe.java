/*
 * Shared INSTANCE property reference for courseDetail on CourseManageVMState. Its get casts the
 * receiver and returns getCourseDetail().
 */
package app.ui;

public final class CourseDetailProbe extends PropertyReference {
    public static final CourseDetailProbe INSTANCE = new CourseDetailProbe();

    public CourseDetailProbe() {
        super(CourseManageVMState.class, "courseDetail", "getCourseDetail()Lwebcast/api/smb/GetSMBCourseDetailResponse$Data;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((CourseManageVMState) receiver).getCourseDetail();
    }
}
