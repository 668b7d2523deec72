/*
 * Property reference singleton that reads the filterList field of a WorkBenchState receiver; other
 * receiver types throw ClassCastException.
 */
package app.ui;

public final class FilterListProperty2 extends PropertyReference3 {
    public FilterListProperty2() {
        super(WorkBenchState.class, "filterList", "getFilterList()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((WorkBenchState) receiver).filterList;
    }

    public static final FilterListProperty2 INSTANCE = new FilterListProperty2();
}
