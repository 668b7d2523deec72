package app.ui;

import kotlin.Lazy;

public final class ShowPoiVerticalSearchHolder {

    /**
     * Raw integer with no enabled helper, so callers compare values themselves.
     */
    public static final Lazy<Integer> value = LazyFactory2.create(new ShowPoiVerticalSearchFlag());
}
