/*
 * Fixed PoiDetailRefreshAware that always reports, has no extra or params, and returns a constant
 * page code. Only its page name is computed, through FeedCellDescriber.
 */
package app.ui;

import java.util.Map;

public final class FeedCellInfo implements PoiDetailRefreshAware {
    @Override
    public final String getPageName() {
        return FeedCellDescriber.describe(this);
    }

    @Override
    public final Object getExtra() {
        return null;
    }

    @Override
    public final Map<String, String> getParams() {
        return null;
    }

    @Override
    public final boolean shouldReport() {
        return true;
    }

    @Override
    public String getBtmPageCode() {
        return "b4135";
    }
}
