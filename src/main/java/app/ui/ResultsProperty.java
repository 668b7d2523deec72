/*
 * Property reference for PageState's results list; the list is returned as stored, without
 * copying.
 */
package app.ui;

import X._18oh;

public final class ResultsProperty extends _18oh {
    public static final ResultsProperty INSTANCE = new ResultsProperty();

    public ResultsProperty() {
        super(PageState.class, "results", "getResults()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PageState) obj).results;
    }
}
