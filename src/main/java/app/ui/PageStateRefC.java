/*
 * Property reference object for pageState on PcsCourseDetailState; get casts the given object to
 * that state type and returns its pageState field.
 */
package app.ui;

public final class PageStateRefC extends PropertyReference1 {
    public static final PageStateRefC INSTANCE = new PageStateRefC();

    public PageStateRefC() {
        super(PcsCourseDetailState.class, "pageState", "getPageState()Lcom/ss/android/ugc/aweme/pcs/course/coursedetailpage/viewmodel/PcsCourseDetailState$PageState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PcsCourseDetailState) obj).pageState;
    }
}
