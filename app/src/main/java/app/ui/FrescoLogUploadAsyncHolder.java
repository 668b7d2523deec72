package app.ui;

import kotlin.Lazy;

public final class FrescoLogUploadAsyncHolder {

    /**
     * Default-mode deferred Boolean for fresco_log_upload_async.
     */
    public static final Lazy lazyValue = LazyFactory2.createDefault(new FrescoLogUploadAsyncFlag());
}
