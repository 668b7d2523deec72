/*
 * Failure handler for a resource list load, invoked with the error and whether the failed data
 * came from cache. It reports the outcome to the panel's load listener, switches the panel to its
 * list and then its error display, and tells the list listener that the load failed, passing along
 * whether it was a refresh.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LoadResultCallback extends LambdaBase implements Function2<ResourceError, Boolean, Unit> {
    public final ResourceListView this$0;
    public final long $startTimeMillis;
    public final boolean $isRefresh;

    public LoadResultCallback(ResourceListView resourceListView, long j, boolean z) {
        super(2);
        this.this$0 = resourceListView;
        this.$startTimeMillis = j;
        this.$isRefresh = z;
    }

    @Override
    public final Unit invoke(ResourceError resourceError, Boolean bool) {
        ResourceError error = resourceError;
        boolean isLoadFromCache = bool.booleanValue();
        ResourceLoadListener resourceLoadListener = this.this$0.resourceListMobListener;
        if (resourceLoadListener != null) {
            // Elapsed time is measured from the start time captured at construction; for example,
            // a load started at 1000 and failing at 1450 reports 450 ms.
            resourceLoadListener.onResourceLoadFinished(false, System.currentTimeMillis() - this.$startTimeMillis, isLoadFromCache, error.exception, error.errorCode, false);
        }
        this.this$0.showList();
        this.this$0.showError();
        ResourceListListener resourceListListener2 = this.this$0.resourceListListener;
        if (resourceListListener2 != null) {
            resourceListListener2.onLoadResult(false, this.$isRefresh);
            return Unit.INSTANCE;
        }
        return null;
    }
}
