/*
 * Holds the comment smart-preload int setting in a DeferredValue2 built from its flag.
 */
package app.ui;

    public final class CommentSmartPreloadRunnableHolder {
    public static final DeferredValue2 commentSmartPreloadRunnable;

    static {
        commentSmartPreloadRunnable = LazyFactory2.lazy(new CommentSmartPreloadRunnableFlag());
    }

}
