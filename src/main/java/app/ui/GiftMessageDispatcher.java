/*
 * Drives the prepare step for incoming gift messages. handleGiftMessage either drops the message,
 * hands it to onAppInBackground, fails it through a mock setting, or runs a GiftMessageRunnable,
 * either inline or posted to the handler. downloadFromGecko sends Lynx gifts to Lynx asset
 * preparation and all others to downloadEffects. The outcomes are reported through onEffectReady,
 * onPrepareFail or dropMessage, and each of these notifies the shared callback, clears the shared
 * processing flag and calls processNext. The int token passed through every step is the callback's
 * hashCode and is rechecked with shouldDropMessage at each step.
 */
package app.ui;

import app.lambda.GiftMessageRunnable;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.dataChannel.UserIsAnchorChannel;
import com.bytedance.android.livesdk.gift.assets.AssetsModel;
import com.bytedance.android.livesdk.livesetting.gift.GiftDownloadEffectBeforeMsgEnqueueMockFailSettings;
import com.bytedance.android.livesdk.model.message.GiftMessage;
import com.bytedance.android.livesdk.model.message.GiftMonitorInfo;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.host.IHostAppContext;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class GiftMessageDispatcher extends GiftLogger2 {

    /**
     * A missing AssetsModel for the effect fails at once. Otherwise an AssetDownloadMonitor is
     * built, and work goes either to Lynx preparation with a LynxPrepareCallback or straight to
     * downloadEffects.
     */
    public final void downloadFromGecko(int hashCode, GiftMessage giftMessage, GiftEffectMessage rawMessage) {
        if (shouldDropMessage(hashCode)) {
            dropMessage(hashCode, giftMessage);
        } else {
            AssetsModel assetsModel = AssetsModelProvider.getAssetsModel(rawMessage.effectId);
            if (assetsModel == null) {
                StringBuilder giftIdBuilder = StringBuilderUtils.newBuilder();
                onPrepareFail(hashCode, giftMessage, rawMessage, StringBuilderUtils.build(giftIdBuilder.append("downloadFromGeckoForLynxGift fail, assetsModel is null, effectId:").append(rawMessage.effectId)), null);
                return;
            }
            // The receiver id comes from toUser, else from giftMonitorInfo.to_user_id, else 0. It
            // only feeds the monitor's flag for whether the gift is addressed to the current user.
            long toUserId;
            User toUser = giftMessage.toUser;
            if (toUser != null) {
                toUserId = toUser.getId();
            } else {
                GiftMonitorInfo giftMonitorInfo = giftMessage.giftMonitorInfo;
                toUserId = giftMonitorInfo != null ? giftMonitorInfo.to_user_id : 0L;
            }
            AssetDownloadMonitor assetDownloadMonitor = new AssetDownloadMonitor(assetsModel, giftMessage.isLocal, toUserId == UserService.getInstance().user().getCurrentUserId(), giftMessage.mLogId, giftMessage.getMessageId(), LynxParamsBuilder.build(giftMessage));
            // This download serves a received message, so the monitor is marked as not coming from
            // preload.
            assetDownloadMonitor.setFromPreload(false);
            if (assetsModel.resourceType == AssetsModel.RESOURCE_TYPE_LYNX) {
                LynxPrepareCallback callback = new LynxPrepareCallback(this, hashCode, giftMessage, rawMessage, assetDownloadMonitor);
                GiftPreloadListenerHolder.prepareLynxAssets(assetsModel, null, giftMessage, rawMessage, callback);
            } else {
                downloadEffects(hashCode, giftMessage, rawMessage, assetDownloadMonitor);
            }
        }
    }

    /**
     * Collects the effect ids the message needs that are not yet downloaded. It then fails by
     * mock, succeeds immediately when nothing is missing, or downloads every missing id together
     * and reports through GiftDownloadCallback.
     */
    public final void downloadEffects(int hashCode, GiftMessage giftMessage, GiftEffectMessage rawMessage, AssetDownloadMonitor assetDownloadMonitor) {
        Object unfetchedIds;
        if (shouldDropMessage(hashCode)) {
            dropMessage(hashCode, giftMessage);
        } else {
            Set<Long> effectIds = new LinkedHashSet<>();
            // Ids reported missing are filtered again with isEffectDownloaded; an empty result
            // reuses the shared EmptySetHolder instance instead of allocating a set.
            Set missingEffects = FacialModelLoader.collectMissingEffectIds(giftMessage, rawMessage);
            if (missingEffects.isEmpty()) {
                unfetchedIds = EmptySetHolder.INSTANCE;
            } else {
                Set<Long> notDownloaded = new LinkedHashSet<>();
                unfetchedIds = notDownloaded;
                for (Number number : (Set<Number>) missingEffects) {
                    long effectId = number.longValue();
                    GiftPlayerInitializer.getAssetsUtils();
                    if (!GiftAssetsUtils.isEffectDownloaded(effectId)) {
                        notDownloaded.add(effectId);
                    }
                }
            }
            // effectIds is a LinkedHashSet, so duplicate ids collapse and the download order
            // follows collection order.
            effectIds.addAll((Collection) unfetchedIds);
            AssetsModel currentGiftAssetsModel = AssetsModelProvider.getAssetsModel(rawMessage.effectId);
            // For a Lynx gift, the colour-variant effect id from AttrUtils is excluded. For
            // example, missing {A, C} where C is that id downloads only A, and if only C was
            // missing the message counts as ready.
            if (currentGiftAssetsModel != null && currentGiftAssetsModel.resourceType == AssetsModel.RESOURCE_TYPE_LYNX) {
                effectIds.remove(AttrUtils.getColorEffectId(giftMessage.mGift, rawMessage.effectId, giftMessage.colorId));
            }
            // The mock-fail setting is checked before the empty case, so it fails even when every
            // effect is already on disk.
            if (GiftDownloadEffectBeforeMsgEnqueueMockFailSettings.INSTANCE.mockDownloadEffectFail()) {
                assetDownloadMonitor.onResult(false, new PlayResult2(-13, "mock download effect fail", null), false);
                onPrepareFail(hashCode, giftMessage, rawMessage, "mock download effect fail", assetDownloadMonitor.monitorLabels);
                return;
            } else if (effectIds.isEmpty()) {
                // effect_load_status is "0" when nothing needed downloading and "1" when downloads
                // start; the labels are skipped if the monitor has no label map.
                assetDownloadMonitor.prepareSuc = true;
                ConcurrentHashMap<String, String> concurrentHashMap = assetDownloadMonitor.monitorLabels;
                if (concurrentHashMap != null) {
                    concurrentHashMap.put("effect_load_status", "0");
                }
                onEffectReady(hashCode, giftMessage, rawMessage, assetDownloadMonitor);
                return;
            } else {
                ConcurrentHashMap<String, String> concurrentHashMap2 = assetDownloadMonitor.monitorLabels;
                if (concurrentHashMap2 != null) {
                    concurrentHashMap2.put("effect_load_status", "1");
                }
                GiftDownloadCallback callback = new GiftDownloadCallback(this, hashCode, giftMessage, rawMessage, assetDownloadMonitor);
                GiftPlayerInitializer.getAssetsUtils();
                Map emptyMap = MapUtilsKt.emptyMap();
                ArrayList downloads = new ArrayList<>();
                // finishedCount is shared by every download and by the observer, which receives it
                // together with the callback.
                AtomicInteger finishedCount = new AtomicInteger();
                Iterator iterator = effectIds.iterator();
                while (iterator.hasNext()) {
                    downloads.add(EffectDownloader.createDownload(((Number) iterator.next()).longValue(), 0, emptyMap, null, false, finishedCount, null, 152));
                }
                // All downloads are zipped into one stream that subscribes on the IO scheduler and
                // is observed on the main thread, so the observer and callback run on the main
                // thread.
                AsyncStream.zip(downloads, ZipFunction.INSTANCE).subscribeOn(IoSchedulers.io()).observeOn(MainSchedulers.mainThread())
                        .subscribeWith(new EffectDownloadObserver(finishedCount, callback));
            }
        }
    }

    /**
     * The drop check runs both before and after monitor.onResult, so a message that becomes
     * droppable at that point still ends in dropMessage instead of a success report.
     */
    public final void onEffectReady(int hashCode, GiftMessage giftMessage, GiftEffectMessage rawGiftMessage, AssetDownloadMonitor monitor) {
        if (shouldDropMessage(hashCode)) {
            dropMessage(hashCode, giftMessage);
            return;
        }
        monitor.onResult(true, null, false);
        ConcurrentHashMap<String, String> concurrentHashMap = monitor.monitorLabels;
        if (shouldDropMessage(hashCode)) {
            dropMessage(hashCode, giftMessage);
            return;
        }
        // prepareStatus 1002 with an empty failMessage marks success; onPrepareFail sets 1003 with
        // the error text.
        rawGiftMessage.prepareStatus = 1002;
        rawGiftMessage.failMessage = "";
        GiftWidgetCallback cb = callback;
        if (cb != null) {
            cb.onPrepareResult(giftMessage, rawGiftMessage, concurrentHashMap);
        }
        // Clearing processing before processNext lets the next message start; dropMessage and
        // onPrepareFail end the same way.
        processing = false;
        processNext();
    }

    /**
     * rawGiftMessage may be null, as it is for the mock create-effect failure in
     * handleGiftMessage; then only the log, the callback and the queue advance run.
     */
    public final void onPrepareFail(int hashCode, GiftMessage giftMessage, GiftEffectMessage rawGiftMessage, String errMsg, ConcurrentHashMap<String, String> monitorLabels) {
        if (shouldDropMessage(hashCode)) {
            dropMessage(hashCode, giftMessage);
            return;
        }
        StringBuilder giftIdBuilder = StringBuilderUtils.newBuilder();
        // The error is logged at exception level with the gift id, the message id and the failure
        // text, while no throwable is attached.
        Logger26.logException(getTag(), StringBuilderUtils.build(giftIdBuilder.append("onPrepareFail, giftId:").append(giftMessage.giftId).append(", messageId:").append(giftMessage.getMessageId()).append(", failMsg:").append(errMsg)), null);
        if (rawGiftMessage != null) {
            rawGiftMessage.prepareStatus = 1003;
            rawGiftMessage.failMessage = errMsg;
        }
        GiftWidgetCallback cb = callback;
        if (cb != null) {
            cb.onPrepareResult(giftMessage, rawGiftMessage, monitorLabels);
        }
        processing = false;
        processNext();
    }

    /**
     * The log level separates the two drop causes: an invalid room is logged as an exception, and
     * anything else is logged as info about clear-screen mode.
     */
    public final void dropMessage(int hashCode, GiftMessage giftMessage) {
        if (isRoomInvalid(hashCode)) {
            Logger26.logException(getTag(), "drop msg due to invalid room", null);
        } else {
            Logger26.logInfo(getTag(), "drop msg due to clear screen mode");
        }
        GiftWidgetCallback cb = callback;
        if (cb != null) {
            cb.onMessageDropped(giftMessage);
        }
        processing = false;
        processNext();
    }

    public final void handleGiftMessage(GiftMessage giftMessage) {
        GiftWidgetCallback giftWidgetCallback = callback;
        // With no callback, the token is 0.
        int hashCode = giftWidgetCallback != null ? giftWidgetCallback.hashCode() : 0;
        if (shouldDropMessage(hashCode)) {
            dropMessage(hashCode, giftMessage);
        } else if (ServiceLocator26.getService(IHostAppContext.class).isAppBackground()) {
            onAppInBackground(giftMessage);
        } else if (GiftDownloadEffectBeforeMsgEnqueueMockFailSettings.INSTANCE.mockCreateEffectFail()) {
            onPrepareFail(hashCode, giftMessage, null, "mock create effect fail", null);
        } else {
            GiftMessageRunnable runnable = new GiftMessageRunnable(hashCode, this, giftMessage, 2);
            // Local messages, messages seen while the user is the anchor, and gifts to the current
            // user run immediately. Only remote gifts to someone else, seen by a non-anchor, are
            // deferred.
            if (!giftMessage.isLocal) {
                DataChannel channel = dataChannel;
                Boolean bool = channel != null ? (Boolean) channel.get(UserIsAnchorChannel.class) : null;
                if (!AppThreadUtils.isTrue(bool) && GiftComboCalculator.getToUserId(giftMessage) != UserService.getInstance().user().getCurrentUserId()) {
                    // Gifts for other users are posted to the handler instead of running right away
                    ViewUtils5.postRunnable(handler, runnable);
                    return;
                }
            }
            runnable.run();
        }
    }
}
