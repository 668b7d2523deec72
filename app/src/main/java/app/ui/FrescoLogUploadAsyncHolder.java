/*
 * Caches the fresco_log_upload_async setting after its first read.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class FrescoLogUploadAsyncHolder {

    public static final Lazy lazyValue = LazyKt.lazy(new FrescoLogUploadAsyncFlag());
}
