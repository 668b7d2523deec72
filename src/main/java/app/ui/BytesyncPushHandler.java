/*
 * Gates ShopByteSync push updates through a three-way mode before asking the shop icon service to
 * bind a BYTESYNC_PUSH dot. Starting in DELAYED, the first push switches to DISABLED and schedules
 * a DataUpdateRunnable, and pushes that arrive while DISABLED are only reported as ignored. After
 * requestTabReachCfg runs with DELAYED, the mode is IMMEDIATELY and each push binds at once.
 */
package app.ui;

import tasks.DataUpdateRunnable;

import com.ss.android.ugc.aweme.ecommerce.mall.MallServiceManager;
import com.ss.android.ugc.aweme.ecommerce.mall.service.IShopIconService;
import com.ss.android.ugc.aweme.ecommerce.mall.settings.EcShopTabBytesyncExperiment;

import java.util.concurrent.TimeUnit;

import kotlin.Pair;

public final class BytesyncPushHandler implements EventListener6 {

    /**
     * Volatile so that writes on one thread are seen on another; transitions are plain writes.
     */
    public volatile ByteSyncMode state;
    /**
     * Sent as is_cold_launch by the first requestTabReachCfg call in DELAYED or IMMEDIATELY mode,
     * then cleared.
     */
    public volatile boolean coldLaunch;

    public BytesyncPushHandler() {
        // Registration with ServiceLocator31 happens only after ensureInitialized and after both
        // fields hold their start values.
        AccountResultDispatcher accountResultDispatcher = new AccountResultDispatcher(this, 0);
        this.state = ByteSyncMode.HANDLE_BYTESYNC_DELAYED;
        this.coldLaunch = true;
        ServiceLocator31.ensureInitialized();
        ServiceLocator31.INSTANCE.addListener(accountResultDispatcher);
    }

    @Override
    public final void onDataUpdate(SyncPayload payload) {
        Logger16.log("ShopByteSync BytesyncPush===== onDataUpdate");
        // One snapshot picks the branch; the log lines re-read the field.
        ByteSyncMode state = this.state;
        if (state == ByteSyncMode.HANDLE_BYTESYNC_IMMEDIATELY) {
            StringBuilder sb = StringBuilderUtils.newBuilder();
            sb.append("ShopByteSync BytesyncPush===== handleDataUpdate ");
            sb.append(this.state);
            Logger16.log(StringBuilderUtils.build(sb));
            requestTabReachCfg(ByteSyncMode.HANDLE_BYTESYNC_IMMEDIATELY, payload);
        } else if (state != ByteSyncMode.HANDLE_BYTESYNC_DELAYED) {
            if (state == ByteSyncMode.HANDLE_BYTESYNC_DISABLED) {
                StringBuilder sb = StringBuilderUtils.newBuilder();
                sb.append("ShopByteSync BytesyncPush===== handleDataUpdate ");
                sb.append(this.state);
                Logger16.log(StringBuilderUtils.build(sb));
                // duration is the payload's end minus its start, e.g. 1000 to 1250 gives 250;
                // coldboot_duration is now minus AppStartInfo's getCameraName value.
                MallBubbleTracker.sendShopTabReach(EventType14.TRIGGER_REQUEST, IconEventKey.BYTESYNC_PUSH, false, MapUtilsKt.mapOf(new Pair("reason", IconFailReason.PUSH_IGNORED.getValue()), new Pair("duration", Long.valueOf(payload.endTime - payload.startTime)), new Pair("coldboot_duration", Long.valueOf(System.currentTimeMillis() - AppStartInfo.getInstance().getCameraName))));
            } else {
                // Any other value, including null, ends here.
                throw new NoBranchMatchedException();
            }
        } else {
            StringBuilder sb = StringBuilderUtils.newBuilder();
            sb.append("ShopByteSync BytesyncPush===== handleDataUpdate ");
            sb.append(this.state);
            Logger16.log(StringBuilderUtils.build(sb));
            // The state is set before scheduling, so pushes that arrive during the wait take the
            // ignored branch instead of scheduling again.
            this.state = ByteSyncMode.HANDLE_BYTESYNC_DISABLED;
            // The delay is the experiment's backlogProcessingIntervalSec, in seconds.
            ExecutorHolder11.getScheduler().schedule(new DataUpdateRunnable(this, payload, 0), ((EcShopTabBytesyncExperiment.ShopTabBytesyncModel)EcShopTabBytesyncExperiment.config.getValue()).backlogProcessingIntervalSec, TimeUnit.SECONDS);
        }
    }

    /**
     * DELAYED also moves state to IMMEDIATELY; DISABLED and other modes do nothing, and a null
     * mode throws NullPointerException at the switch.
     */
    public final void requestTabReachCfg(ByteSyncMode mode, SyncPayload syncPayload) {
        switch (mode) {
            case HANDLE_BYTESYNC_DELAYED: {
                StringBuilder sb = StringBuilderUtils.newBuilder();
                sb.append("ShopByteSync BytesyncPush===== requestTabReachCfg ");
                sb.append(mode);
                Logger16.log(StringBuilderUtils.build(sb));
                // The state flips before the service lookup, so it changes even when no service is
                // found.
                this.state = ByteSyncMode.HANDLE_BYTESYNC_IMMEDIATELY;
                IShopIconService service = MallServiceManager.getInstance().getShopIconService();
                if (service != null) {
                    CustomDotType customDotType = CustomDotType.BYTESYNC_PUSH;
                    // is_cold_launch is read before coldLaunch is cleared below, so the first call
                    // sends 1 and later ones send 0; a null payload gives duration 0.
                    service.bindShopIcon(customDotType, null, MapUtilsKt.mutableMapOf(new Pair("duration", Long.valueOf(syncPayload != null ? syncPayload.endTime - syncPayload.startTime : 0L)), new Pair("coldboot_duration", Long.valueOf(System.currentTimeMillis() - AppStartInfo.getInstance().getCameraName)), new Pair("is_cold_launch", this.coldLaunch ? "1" : "0")));
                }
                if (this.coldLaunch) {
                    this.coldLaunch = false;
                    return;
                }
                return;
            }
            case HANDLE_BYTESYNC_IMMEDIATELY: {
                StringBuilder sb = StringBuilderUtils.newBuilder();
                sb.append("ShopByteSync BytesyncPush===== requestTabReachCfg ");
                sb.append(mode);
                Logger16.log(StringBuilderUtils.build(sb));
                IShopIconService service = MallServiceManager.getInstance().getShopIconService();
                if (service != null) {
                    CustomDotType customDotType = CustomDotType.BYTESYNC_PUSH;
                    // Same binding as the DELAYED case, without changing state.
                    service.bindShopIcon(customDotType, null, MapUtilsKt.mutableMapOf(new Pair("duration", Long.valueOf(syncPayload != null ? syncPayload.endTime - syncPayload.startTime : 0L)), new Pair("coldboot_duration", Long.valueOf(System.currentTimeMillis() - AppStartInfo.getInstance().getCameraName)), new Pair("is_cold_launch", this.coldLaunch ? "1" : "0")));
                }
                if (this.coldLaunch) {
                    this.coldLaunch = false;
                    return;
                }
                return;
            }
            default:
                return;
        }
    }
}
