/*
 * Connects the ad feed handler contract to TaskEventBubbleHelper. Before each display call it
 * checks the static destroyed flag on AdFeedTimerPendantManager, so every handler instance sees
 * the same flag. It then checks the task and makes sure ISpecActService is initialized before
 * forwarding to the matching helper method.
 */
package app.ui;

import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.touchpoint.core.pendant.ad.AdFeedTimerPendantManager;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.specact.api.ISpecActService;

import java.util.Map;

/**
 * Ad feed pendant handler that delegates to TaskEventBubbleHelper
 * while the ad feed pendant is not destroyed.
 */
public final class AdFeedPendantHandler extends AdFeedBaseHandler {
    @Override
    public final Map<String, String> buildTrackParams(IncentiveFeedAdsModel task) {
        // A null task returns null at once. Unlike the other methods, this one makes no destroyed
        // or isValid check before building the parameters.
        if (task == null) return null;
        // The service is initialized before the helper runs. The same step comes before every
        // helper call in this handler.
        ServiceManager.get().getService(ISpecActService.class).ensureInitialized();
        return TaskEventBubbleHelper.buildTrackParams(task);
    }

    @Override
    public final boolean isDestroyed() {
        return AdFeedTimerPendantManager.destroyed.get();
    }

    @Override
    public final boolean canShow(IncentiveFeedAdsModel task) {
        // Once the pendant manager is destroyed, no task can show. A null or invalid task also
        // yields false before the service is touched.
        if (isDestroyed()) return false;
        if (task == null || !task.isValid()) return false;
        ServiceManager.get().getService(ISpecActService.class).ensureInitialized();
        return TaskEventBubbleHelper.canShow(task);
    }

    @Override
    public final void showAd(ViewGroup container, LifecycleOwner lifecycleOwner, AdFeedContext context, IncentiveFeedAdsModel task) {
        if (isDestroyed()) return;
        if (task == null || !task.isValid()) return;
        ServiceManager.get().getService(ISpecActService.class).ensureInitialized();
        TaskEventBubbleHelper.showBubble(container, lifecycleOwner, context, task);
    }

    @Override
    public final void dismissAd(IncentiveFeedAdsModel task) {
        if (isDestroyed()) return;
        if (task == null || !task.isValid()) return;
        ServiceManager.get().getService(ISpecActService.class).ensureInitialized();
        TaskEventBubbleHelper.dismissBubble(task);
    }

    @Override
    public final void updateAd(IncentiveFeedAdsModel task) {
        if (isDestroyed()) return;
        if (task == null || !task.isValid()) return;
        ServiceManager.get().getService(ISpecActService.class).ensureInitialized();
        // An update is forwarded as the helper's onBubbleClosed for this task.
        TaskEventBubbleHelper.onBubbleClosed(task);
    }
}
