/*
 * A property reference to ListPageState's pageState. Its descriptor names TrendingPageUIStates as
 * the type, and get casts its argument before reading the field.
 */
package app.ui;

public final class PageStateProperty extends PropertyReference3 {

    public static final PageStateProperty INSTANCE = new PageStateProperty();

    public PageStateProperty() {
        super(ListPageState.class, "pageState", "getPageState()Lcom/ss/android/ugc/aweme/ecommerce/ug/trending/list/vm/TrendingPageUIStates;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ListPageState) obj).pageState;
    }
}
