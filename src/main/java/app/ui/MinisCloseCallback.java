/*
 * Listener holding one MinisActivity that finishes it when onMinisReadyToClose fires.
 */
package app.ui;

public final class MinisCloseCallback implements MinisFragmentListener
{
    /**
     * Set once in the constructor; a null page makes the callback throw on finish.
     */
    public final MinisActivity page;
    
    @Override
    public final void onMinisReadyToClose() {
        final int logLevel = LogConfig.level;
        final String message = StringBuilderUtils.toStringAndRecycle(StringBuilderUtils.newBuilder().append("minisCloseCallback, onMinisReadyToClose:").append((Object)this.page));
        this.page.finish();
    }
    
    public MinisCloseCallback(final MinisActivity page) {
        this.page = page;
    }
}
