/*
 * Paging source whose refresh and load-more do nothing, so the continuation each receives is never
 * resumed.
 */
package app.ui;

public final class NoOpPagingSourceB extends BasePageSource {
    @Override
    public final void onLoadMore(ResumeCallback continuation, Object obj) {
    }

    @Override
    public final void onRefresh(ResumeCallback continuation) {
    }

    public NoOpPagingSourceB(ListConfig3 listConfig) {
        super(listConfig);
    }
}
