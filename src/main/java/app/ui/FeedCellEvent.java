/*
 * Immutable PoiDetailRefreshAware value that carries a page code, a report flag and an opaque
 * payload. Only the page name is computed, by FeedCellDescriber from this object.
 */
package app.ui;

import java.util.Map;

public final class FeedCellEvent implements PoiDetailRefreshAware{
    public final String pageCode;
    public final boolean reportable;
    public final Object payload;

    @Override
    public final Object getExtra() { return payload; }
    @Override
    public final String getPageName() {
        // Computed on each call rather than stored.
        return FeedCellDescriber.describe(this);
    }
    /**
     * Always null, so callers get no parameter map.
     */
    @Override
    public final Map<String, String> getParams() { return null; }
    @Override
    public final boolean shouldReport() { return this.reportable; }
    @Override
    public String getBtmPageCode() { return this.pageCode; }

    public FeedCellEvent(Object payload, String pageCode, boolean reportable) {
        this.reportable = reportable;
        this.pageCode   = pageCode;
        this.payload    = payload;
    }
}
