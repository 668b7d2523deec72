/*
 * A second, separately instanced reference to pageState. It reads the field exactly as
 * PageStateProperty does, casting its argument first.
 */
package app.ui;

public final class PageStateProperty2 extends PropertyReference3 {

    public static final PageStateProperty2 INSTANCE = new PageStateProperty2();

    public PageStateProperty2() {
        super(ListPageState.class, "pageState", "getPageState()Lcom/ss/android/ugc/aweme/ecommerce/ug/trending/list/vm/TrendingPageUIStates;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ListPageState) obj).pageState;
    }
}
