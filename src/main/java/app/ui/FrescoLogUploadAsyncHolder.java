package app.ui;

public final class FrescoLogUploadAsyncHolder {

    /**
     * Default-mode deferred Boolean for fresco_log_upload_async.
     */
    public static final DeferredValue2 lazyValue = LazyFactory2.createDefault(new FrescoLogUploadAsyncFlag());
}
