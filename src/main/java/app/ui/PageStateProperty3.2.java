/*
 * A third, separately instanced reference to pageState. It reads the field exactly as
 * PageStateProperty does, casting its argument first.
 */
package app.ui;

public final class PageStateProperty3 extends PropertyReference3 {

    public static final PageStateProperty3 INSTANCE = new PageStateProperty3();

    public PageStateProperty3() {
        super(ListPageState.class, "pageState", "getPageState()Lcom/ss/android/ugc/aweme/ecommerce/ug/trending/list/vm/TrendingPageUIStates;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ListPageState) obj).pageState;
    }
}
