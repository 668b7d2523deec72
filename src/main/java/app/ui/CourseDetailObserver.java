/*
 * Singleton property reference naming courseDetail on CourseManageVMState. Its get returns
 * getCourseDetail() from the cast receiver, and a receiver of any other type throws
 * ClassCastException.
 */
package app.ui;

public final class CourseDetailObserver extends PropertyReference {
    public static final CourseDetailObserver INSTANCE = new CourseDetailObserver();

    public CourseDetailObserver() {
        super(CourseManageVMState.class, "courseDetail", "getCourseDetail()Lwebcast/api/smb/GetSMBCourseDetailResponse$Data;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((CourseManageVMState) receiver).getCourseDetail();
    }
}
