/*
 * List controller whose load, add, prepend and refresh do nothing. Its only effect is onResult,
 * which records results into the wrapped source.
 */
package app.ui;

import com.bytedance.ies.powerlist.page.config.PowerPageSource;

public final class DefaultPageSourceAdapter implements AsyncListController<Object> {
    public final PowerPageSource<Object> source;

    @Override
    public final void add(Object obj) {
    }

    @Override
    public final void load(LoadType loadType) {
    }

    @Override
    public final void prepend(Object obj) {
    }

    @Override
    public final void refresh() {
    }

    public DefaultPageSourceAdapter(PowerPageSource<Object> powerPageSource) {
        this.source = powerPageSource;
    }

    /**
     * Each call replaces the previous defaultSource, so only the latest load type, result and flag
     * are kept.
     */
    @Override
    public final void onResult(LoadType loadType, ApiResult<Object> apiResult, boolean z) {
        this.source.defaultSource = new DefaultPageSource<>(loadType, apiResult, z);
    }
}
