/*
 * Shared property reference for the courseDetail field of CourseManageVMState. Its get casts the
 * receiver and reads the value through getCourseDetail().
 */
package app.ui;

public final class CourseDetailBinder extends PropertyReference {
    public static final CourseDetailBinder INSTANCE = new CourseDetailBinder();

    public CourseDetailBinder() {
        super(CourseManageVMState.class, "courseDetail", "getCourseDetail()Lwebcast/api/smb/GetSMBCourseDetailResponse$Data;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((CourseManageVMState) receiver).getCourseDetail();
    }
}
