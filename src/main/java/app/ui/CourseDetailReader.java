/*
 * Property reference to the courseDetail of CourseManageVMState, held as a singleton. Its get
 * reads the value through getCourseDetail() on the cast receiver.
 */
package app.ui;

public final class CourseDetailReader extends PropertyReference {
    public static final CourseDetailReader INSTANCE = new CourseDetailReader();

    public CourseDetailReader() {
        super(CourseManageVMState.class, "courseDetail", "getCourseDetail()Lwebcast/api/smb/GetSMBCourseDetailResponse$Data;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((CourseManageVMState) receiver).getCourseDetail();
    }
}
