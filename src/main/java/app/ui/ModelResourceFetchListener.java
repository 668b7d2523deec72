/*
 * Handles the result of fetching model resources for an AIGC camera scene. A failure sets the
 * scene's progress status to 99 and reports a download failure. A success takes the first entry of
 * each resource list and checks each one with the resource provider. At the first unavailable
 * entry it either refetches with a new listener, up to three retries counted in the scene's
 * retryCount, or it resets the count and reports failure. When every entry is available and the
 * status is 2, it sets 99 and posts a runnable to the UI thread.
 */
package app.ui;

import Y.ARunnableS106S0100000_21;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.aigc.AIGCBaseCameraScene;
import com.ss.android.ugc.effectmanager.DownloadableModelSupport;
import com.ss.android.ugc.effectmanager.IFetchResourceListener;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ModelResourceFetchListener implements IFetchResourceListener {
    public final AIGCBaseCameraScene this$0;

    public ModelResourceFetchListener(AIGCBaseCameraScene aIGCBaseCameraScene) {
        this.this$0 = aIGCBaseCameraScene;
    }

    @Override
    public final void onFailure(Exception exception) {
        this.this$0.progressState.setStatus(99);
        this.this$0.onDownloadFailed();
    }

    @Override
    public final void onSuccess(long j) {
        Map<String, List<String>> resourceMap = this.this$0.resourceMap;
        List arrayList = new ArrayList(resourceMap.size());
        for (Map.Entry<String, List<String>> entry : resourceMap.entrySet()) {
            arrayList.add(ListProtector.get(entry.getValue(), 0));
        }
        final AIGCBaseCameraScene aIGCBaseCameraScene = this.this$0;
        boolean available = true;
        for (String str : (List<String>) arrayList) {
            available = ResourceManager.getInstance().getProvider().isResourceAvailable(str);
            if (!available) {
                int retryCount = aIGCBaseCameraScene.retryCount;
                // The count is checked before it is incremented, so counts 0, 1 and 2 refetch, and
                // an unavailable result at count 3 fails.
                if (retryCount < 3) {
                    aIGCBaseCameraScene.retryCount = retryCount + 1;
                    DownloadableModelSupport.getInstance().fetchResourcesByRequirementsAndModelNames(aIGCBaseCameraScene.requirements, aIGCBaseCameraScene.resourceMap, new ModelResourceFetchListener(aIGCBaseCameraScene));
                    // The loop leaves available false, so the completion block below is skipped
                    // and the new listener's onSuccess decides the outcome.
                    break;
                }
                // Resetting to 0 gives a later fetch a fresh retry budget.
                aIGCBaseCameraScene.retryCount = 0;
                new FileNotFoundException(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(str).append(" download fail")));
                aIGCBaseCameraScene.progressState.setStatus(99);
                aIGCBaseCameraScene.onDownloadFailed();
                break;
            }
        }
        // available is false if any name in the list was unavailable. Setting 99 before posting
        // makes a later call see a status other than 2 and skip this block.
        if (available && this.this$0.progressState.getStatus() == 2) {
            AIGCBaseCameraScene aIGCBaseCameraScene2 = this.this$0;
            aIGCBaseCameraScene2.progressState.setStatus(99);
            aIGCBaseCameraScene2.requireActivity().runOnUiThread(new ARunnableS106S0100000_21(aIGCBaseCameraScene2, 108));
        }
    }
}
