package app.ui;

public final class PageStateGetter extends PropertyGetterReference {
    public static final PageStateGetter INSTANCE = new PageStateGetter();

    @Override
    public final Object get(Object obj) {
        return ((ListState7) obj).pageState;
    }

    public PageStateGetter() {
        super(ListState7.class, "pageState", "getPageState()Lcom/ss/android/ugc/aweme/relation/mutual/MutualRelationListPageVMState$PageState;", 0);
    }
}
