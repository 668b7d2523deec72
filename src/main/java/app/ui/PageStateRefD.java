/*
 * Singleton reference to the pageState property; get expects a PcsCourseDetailState argument,
 * casts it, and returns that state's pageState field as is.
 */
package app.ui;

public final class PageStateRefD extends PropertyReference1 {
    public static final PageStateRefD INSTANCE = new PageStateRefD();

    public PageStateRefD() {
        super(PcsCourseDetailState.class, "pageState", "getPageState()Lcom/ss/android/ugc/aweme/pcs/course/coursedetailpage/viewmodel/PcsCourseDetailState$PageState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PcsCourseDetailState) obj).pageState;
    }
}
