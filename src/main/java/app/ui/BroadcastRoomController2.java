/*
 * Page delegate for the broadcast preview page that drives process-wide static state across the
 * fragment lifecycle. Most hooks are empty. attachFragment publishes the data channel to
 * ServiceManager2, LiveBanGuard and PreviewCoverManager, registers the block-word service and
 * marks the user as anchor. detachFragment rebinds the channel and starts the HAR prediction loop
 * that HarPredictTask and LiveHarModelForDrivingHelper keep going. setLoading(false) and
 * setInputEnabled tear down those statics: caches, channels, preview cover state and the anchor
 * flag. setInputEnabled also sets harPaused, which ends the prediction loop.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.bytedance.android.live.broadcast.api.blockword.BlockWordApi;
import com.bytedance.android.livesdk.livesetting.broadcast.LiveBroadcastHarModelForDrivingSetting;
import com.bytedance.android.livesdk.livesetting.broadcast.LiveBroadcastPictureMemOpt;
import com.bytedance.android.livesdk.livesetting.broadcast.LiveSharePanelIMListOptSetting;
import com.bytedance.android.livesdkapi.host.IHostAppContext;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

import java.util.Map;

public final class BroadcastRoomController2 implements TakoPageDelegate {
    @Override
    public final void openPage(String str, String str2, Map<String, ? extends Object> map, ResultCallback10 resultCallback10) {
    }

    @Override
    public final void refreshContent() {
    }

    @Override
    public final void onChannelBound(DataChannel dataChannel) {
    }

    @Override
    public final void resumeFragment(Fragment fragment, DataChannel dataChannel) {
    }

    @Override
    public final void onPageResumed() {
    }

    @Override
    public final void onPageReleased() {
    }

    @Override
    public final CachePolicy4 getCurrentState() {
        return CachePolicy4.PREVIEW_AND_VIDEO_BROADCAST_PAGE;
    }

    @Override
    public final void scrollToTop() {
    }

    @Override
    public final void setLoading(boolean z) {
        // False runs the full teardown; true only clears the four service caches below. Both paths
        // then fall through to the preview cover reset.
        if (!z) {
            ServiceLocator24.cachedBoolean = null;
            // The view model is looked up fresh each time, so when none exists the job request is
            // simply skipped.
            PlaybookViewModel playbookViewModel = ServiceLocator24.getPlaybookViewModel();
            if (playbookViewModel != null) {
                playbookViewModel.requestJob();
            }
            ServiceLocator24.cachedRpLService = null;
            ServiceLocator24.cachedFkService = null;
            ServiceLocator24.cachedServiceB = null;
            ServiceLocator24.cachedServiceC = null;
            ServiceLocator24.cachedServiceD = null;
            ServiceLocator24.cachedGLService = null;
            ServiceLocator24.cachedHP2Service = null;
            ServiceLocator24.cachedHPHService = null;
            PermissionResolver.instance = null;
            ServiceLocator24.cachedFkService2 = false;
            PlaybookViewModel playbookViewModel2 = ServiceLocator24.getPlaybookViewModel();
            if (playbookViewModel2 != null) {
                playbookViewModel2.requestJob();
            }
            ServiceLocator24.cachedRpLService = null;
            // Drops the StringSetting entry from the global data channel, which attachFragment
            // never sets.
            DataChannelGlobal.INSTANCE.remove(StringSetting.class);
            AiBeautyCache.reset(false, false);
            // Channel and both ServiceManager2 caches are cleared together, so the next
            // attachFragment starts from empty caches.
            ServiceManager2.dataChannel = null;
            ServiceManager2.serviceCache.clear();
            ServiceManager2.listenerCache.clear();
            LiveBroadcastPictureMemOpt.INSTANCE.setAnchor(false);
            StickerSettings.enabled = false;
            ServiceLocator22.getModuleProvider().getKaraokeModule();
            ServiceLocator22.getAnchorShareService().deleteAnchorShareList();
            LiveBanGuard.dataChannel = null;
            // The anchor flag is cleared in both device stats and the anchor service, undoing the
            // setIsAnchor(true) made at the end of attachFragment.
            AnchorState2.deviceStats.setIsAnchor(false);
            ServiceLocator22.getAnchorService().setIsAnchor(false);
        } else {
            ServiceLocator24.cachedFkService = null;
            ServiceLocator24.cachedServiceB = null;
            ServiceLocator24.cachedServiceC = null;
            ServiceLocator24.cachedServiceD = null;
        }
        // Reached on both branches, so every setLoading call wipes the state built by
        // PreviewCoverManager.setup and resets coverChanged to false.
        PreviewCoverManager.previewFragment = null;
        PreviewCoverManager.previewChannel = null;
        PreviewCoverManager.coverSource = null;
        PreviewCoverManager.coverFile = null;
        PreviewCoverManager.coverImage = null;
        PreviewCoverManager.coverTask = null;
        PreviewCoverManager.coverCallback = null;
        PreviewCoverManager.coverChanged = false;
    }

    @Override
    public final void attachFragment(Fragment fragment, DataChannel dataChannel) {
        // The channel is stored before the service registration and every other step in this
        // method.
        ServiceManager2.dataChannel = dataChannel;
        ServiceManager2.registerService(BlockWordApi.class, new BlockWordApiImpl());
        // Share-list prefetch only runs when the share-panel IM list setting is on; it passes true
        // here and false in detachFragment.
        if (LiveSharePanelIMListOptSetting.INSTANCE.enable()) {
            ServiceLocator22.getAnchorShareService().preGetAnchorShareList(true);
        }
        LiveBanGuard.dataChannel = dataChannel;
        // Full broadcast logging is attached only when the host app context reports a local test.
        if (ServiceLocator26.getService(IHostAppContext.class).isLocalTest()) {
            FullBroadcastLog.INSTANCE.attachFragment(fragment, dataChannel);
        }
        PreviewCoverManager.setup(fragment, dataChannel);
        // Anchor flag set last; setLoading(false) and setInputEnabled are what turn it back off.
        ServiceLocator22.getAnchorService().setIsAnchor(true);
    }

    @Override
    public final void detachFragment(Fragment fragment, DataChannel dataChannel) {
        // The passed channel is stored, not cleared; clearing happens only in setInputEnabled and
        // setLoading(false).
        ServiceManager2.dataChannel = dataChannel;
        LiveHarModelForDrivingHelper.harPaused = false;
        // harPaused is set false first, so HarPredictTask, run after the setting's delayTime,
        // performs its prediction. onHarResult then re-queues it after periodTime for as long as
        // the flag stays false.
        long delayTime = LiveBroadcastHarModelForDrivingSetting.INSTANCE.getValue().delayTime;
        HandlerUtils.executeAtPreDrawAndIdle(HarPredictTask.INSTANCE, null, delayTime);
        if (LiveSharePanelIMListOptSetting.INSTANCE.enable()) {
            ServiceLocator22.getAnchorShareService().preGetAnchorShareList(false);
        }
        LiveBanGuard.dataChannel = dataChannel;
        if (ServiceLocator26.getService(IHostAppContext.class).isLocalTest()) {
            FullBroadcastLog.INSTANCE.detachFragment(fragment, dataChannel);
        }
        // Preview cover state is set up again from the detaching fragment and channel.
        PreviewCoverManager.setup(fragment, dataChannel);
    }

    @Override
    public final void setInputEnabled(boolean z, boolean z2) {
        // Full teardown. When z is true, the HPH cache, permission resolver, fk flag,
        // StringSetting entry and share list are kept. Both flags go to AiBeautyCache.reset, so
        // (true, false) keeps those and calls reset(true, false).
        ServiceManager2.dataChannel = null;
        ServiceManager2.serviceCache.clear();
        ServiceManager2.listenerCache.clear();
        ServiceLocator24.cachedBoolean = null;
        PlaybookViewModel playbookViewModel = ServiceLocator24.getPlaybookViewModel();
        if (playbookViewModel != null) {
            playbookViewModel.requestJob();
        }
        ServiceLocator24.cachedRpLService = null;
        ServiceLocator24.cachedFkService = null;
        ServiceLocator24.cachedServiceB = null;
        ServiceLocator24.cachedServiceC = null;
        ServiceLocator24.cachedServiceD = null;
        ServiceLocator24.cachedGLService = null;
        ServiceLocator24.cachedHP2Service = null;
        if (!z) {
            ServiceLocator24.cachedHPHService = null;
            PermissionResolver.instance = null;
            ServiceLocator24.cachedFkService2 = false;
            DataChannelGlobal.INSTANCE.remove(StringSetting.class);
            ServiceLocator22.getAnchorShareService().deleteAnchorShareList();
        }
        AiBeautyCache.reset(z, z2);
        // Both layout slots are cleared and needsRefresh is raised.
        LiveLayoutState.currentLayout = null;
        LiveLayoutState.pendingLayout = null;
        LiveLayoutState.needsRefresh = true;
        // A true harPaused makes a queued HarPredictTask skip its body and stops onHarResult from
        // re-queuing, so the periodic loop ends.
        LiveHarModelForDrivingHelper.harPaused = true;
        ServiceLocator22.getModuleProvider().getKaraokeModule();
        // The karaoke state's channel is cleared only when a karaoke module exists; the state
        // holder's value is cast to KaraokeState.
        if (ServiceLocator22.getModuleProvider().getKaraokeModule() != null) {
            ((KaraokeState) KaraokeHelper.stateHolder.getValue()).channel = null;
        }
        LiveBanGuard.dataChannel = null;
        PreviewCoverManager.previewFragment = null;
        PreviewCoverManager.previewChannel = null;
        PreviewCoverManager.coverSource = null;
        PreviewCoverManager.coverFile = null;
        PreviewCoverManager.coverImage = null;
        PreviewCoverManager.coverTask = null;
        PreviewCoverManager.coverCallback = null;
        PreviewCoverManager.coverChanged = false;
        // Anchor flag cleared in the anchor service only; unlike setLoading(false), device stats
        // are left alone here.
        ServiceLocator22.getAnchorService().setIsAnchor(false);
    }
}
