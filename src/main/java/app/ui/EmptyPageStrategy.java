/*
 * Feed source that never refreshes and never reports a pending update. Its loadPage returns null
 * for every flag combination, so callers receive no page result.
 */
package app.ui;

import java.util.List;

public final class EmptyPageStrategy implements SkylightFeedSource {
    @Override
    public final boolean hasPendingUpdate() {
        return false;
    }

    @Override
    public final boolean isRefreshing() {
        return false;
    }

    @Override
    public final SkylightLoadResult<? extends List<DiffItem2>> loadPage(boolean z, boolean z2) {
        return null;
    }
}
