/*
 * A singleton property reference that reads pageState from a MufListState. The owner class,
 * property name and getter signature are passed to PropertyReference so the page state can be
 * selected by reference.
 */
package app.ui;

// Property reference for page state
public final class PageStateProperty extends PropertyReference {
    public static final PageStateProperty INSTANCE = new PageStateProperty();

    public PageStateProperty() {
        super(MufListState.class, "pageState", "getPageState()Lcom/ss/android/ugc/aweme/relation/fragment/muflist/MufListPageVMState$PageState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        MufListState state = (MufListState) obj;
        return state.pageState;
    }
}
