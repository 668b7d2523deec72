/*
 * Singleton property reference to PcsCourseDetailState.pageState; get casts its argument to that
 * state and returns the pageState field directly.
 */
package app.ui;

public final class PageStateRefA extends PropertyReference1 {
    public static final PageStateRefA INSTANCE = new PageStateRefA();

    public PageStateRefA() {
        super(PcsCourseDetailState.class, "pageState", "getPageState()Lcom/ss/android/ugc/aweme/pcs/course/coursedetailpage/viewmodel/PcsCourseDetailState$PageState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PcsCourseDetailState) obj).pageState;
    }
}
