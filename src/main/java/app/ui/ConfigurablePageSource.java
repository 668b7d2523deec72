/*
 * Page source that forwards refresh, load-latest and load-more to a wrapped DelegatingPageSource,
 * passing the continuation and key through unchanged.
 */
package app.ui;

public final class ConfigurablePageSource extends BasePageSource<Object> {
    public final DelegatingPageSource<Object> delegate;

    @Override
    public final void onLoadLatest(Continuation<? super ApiResult<Object>> continuation, Object obj) {
        this.delegate.onLoadLatest(continuation, obj);
    }

    @Override
    public final void onLoadMore(Continuation<? super ApiResult<Object>> continuation, Object obj) {
        this.delegate.onLoadMore(continuation, obj);
    }

    /**
     * pageLoader must be a DelegatingPageSource at runtime; otherwise this cast throws
     * ClassCastException during construction.
     */
    public ConfigurablePageSource(ListConfig listConfig, PageLoader pageLoader) {
        super(listConfig);
        this.delegate = (DelegatingPageSource<Object>) (DelegatingPageSource) pageLoader;
    }

    @Override
    public final void onRefresh(Continuation<? super ApiResult<Object>> continuation) {
        this.delegate.onRefresh(continuation);
    }
}
