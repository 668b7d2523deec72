/*
 * Property reference that returns PageState's results list as is; get casts its argument to
 * PageState first.
 */
package app.ui;

import X._18oh;

public final class ResultsCopyProperty extends _18oh {
    public static final ResultsCopyProperty INSTANCE = new ResultsCopyProperty();

    public ResultsCopyProperty() {
        super(PageState.class, "results", "getResults()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PageState) obj).results;
    }
}
