/*
 * Task callback for one preload resource. On either outcome it reaches the preload listener
 * through the IIMPreloadService, calling onComplete or onFailed with the resource id if a service
 * and listener exist. It then tells the ImagePreloadManager the resource is finished. finish runs
 * in both cases, even when there is no service or listener.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.preload.api.IIMPreloadService;

public final class PreloadCallback2 extends TaskCallback<Void> {
    public final IMImagePreloadResource $resource;
    public final ImagePreloadManager this$0;

    public PreloadCallback2(ImagePreloadManager imagePreloadManager, IMImagePreloadResource iMImagePreloadResource) {
        this.this$0 = imagePreloadManager;
        this.$resource = iMImagePreloadResource;
    }

    @Override
    public final void onFailure(TaskResult3<Void> task) {
        // The service lookup can return null, and so can its listener; each missing link just
        // skips the notice.
        IIMPreloadService iIMPreloadService = PluggableExtentionKt.pluggableSpiForReal(IIMPreloadService.class);
        if (iIMPreloadService != null) {
            PreloadListener preloadListener = iIMPreloadService.getPreloadListener();
            if (preloadListener != null) {
                preloadListener.onFailed(this.$resource.resourceId);
            }
        }
        // finish is called after the listener notice, so the notice always comes first.
        this.this$0.finish(this.$resource.resourceId);
    }

    @Override
    public final void onSuccess(TaskResult3<Void> task) {
        IIMPreloadService iIMPreloadService = PluggableExtentionKt.pluggableSpiForReal(IIMPreloadService.class);
        if (iIMPreloadService != null) {
            PreloadListener preloadListener = iIMPreloadService.getPreloadListener();
            if (preloadListener != null) {
                preloadListener.onComplete(this.$resource.resourceId);
            }
        }
        this.this$0.finish(this.$resource.resourceId);
    }
}
