/*
 * Logs under a fixed tag whether prefetching the captured uri succeeded or failed, for example
 * prefetch(uri) success. It changes no state.
 */
package app.ui;

import android.net.Uri;

public final class PrefetchCallback extends TaskCallback<Void> {
    public final Uri $uri;

    public PrefetchCallback(Uri uri) {
        this.$uri = uri;
    }

    @Override
    public final void onFailure(TaskResult3<Void> task) {
        AmeLogger.log("FrescoUtils", StringBuilderUtils.build(StringBuilderUtils.obtain().append("prefetch(").append(this.$uri).append(") failed.")));
    }

    @Override
    public final void onSuccess(TaskResult3<Void> task) {
        AmeLogger.log("FrescoUtils", StringBuilderUtils.build(StringBuilderUtils.obtain().append("prefetch(").append(this.$uri).append(") success.")));
    }
}
