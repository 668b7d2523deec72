/*
 * Shared single instance that reads pageState from a PcsCourseDetailState; get casts the argument
 * and returns the field without any other work.
 */
package app.ui;

public final class PageStateRefB extends PropertyReference1 {
    public static final PageStateRefB INSTANCE = new PageStateRefB();

    public PageStateRefB() {
        super(PcsCourseDetailState.class, "pageState", "getPageState()Lcom/ss/android/ugc/aweme/pcs/course/coursedetailpage/viewmodel/PcsCourseDetailState$PageState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PcsCourseDetailState) obj).pageState;
    }
}
