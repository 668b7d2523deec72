/*
 * Reference to PcsCourseDetailState.pageState held as one static instance; get casts its argument
 * to the state class and returns the pageState field.
 */
package app.ui;

public final class PageStateRefE extends PropertyReference1 {
    public static final PageStateRefE INSTANCE = new PageStateRefE();

    public PageStateRefE() {
        super(PcsCourseDetailState.class, "pageState", "getPageState()Lcom/ss/android/ugc/aweme/pcs/course/coursedetailpage/viewmodel/PcsCourseDetailState$PageState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PcsCourseDetailState) obj).pageState;
    }
}
