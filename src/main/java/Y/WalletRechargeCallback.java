/*
 * Handles results of live-state lookups and wallet recharge requests through one Consumer2 type:
 * accept dispatches on kind, and each handler reinterprets the long and the three object slots for
 * its own use. Kind 0 caches a user's room id and passes it on to a listener. Kind 1 reports a
 * failed balance sync with its timing and error code. Kind 2 logs a failed diamond-list query and
 * then gives the collector null.
 */
package Y;

import X.ApiException4;
import X.CacheEntryStore;
import X.ChargeStatusReporter;
import X.Consumer2;
import X.DiamondStatusReporter;
import X.EventLogBuilder;
import X.EventName2;
import X.EventParams25;
import X.ExchangeEventType;
import X.ExchangeTracker;
import X.LiveEventFactory;
import X.LiveStateManager2;
import X.TraceLogger;
import X.ValueErrorCollector;

import android.os.SystemClock;

import com.bytedance.android.live.wallet.WalletCenter;
import com.bytedance.android.livesdk.firstrecharge.RechargePanelInputParams;
import com.ss.android.ugc.aweme.live.feedpage.LiveStateResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Consumer whose behaviour is selected by kind.
public class WalletRechargeCallback implements Consumer2 {
    /**
     * Values other than 0, 1 and 2 make accept do nothing.
     */
    public final int kind;
    /**
     * Kind 0 stores a user id here, kind 1 a start instant measured against uptimeMillis, and kind
     * 2 one measured against elapsedRealtime.
     */
    public long startTime;
    public Object target;
    public Object callback;
    public Object params;

    @Override
    public final void accept(Object result) {
        switch (kind) {
            case 0: onSingleUserRefreshed((WalletRechargeCallback) this, result); return;
            case 1: onSyncCommonError((WalletRechargeCallback) this, result); return;
            case 2: onQueryDiamondListError((WalletRechargeCallback) this, result); return;
            default: return;
        }
    }

    public WalletRechargeCallback(long userId, Object manager, Object listener, Object userIds, int kind) {
        this.kind = kind;
        this.startTime = userId;
        this.target = manager;
        this.callback = listener;
        this.params = userIds;
    }

    public static final void onSingleUserRefreshed(WalletRechargeCallback self, Object obj) {
        LiveStateManager2 manager = (LiveStateManager2) self.target;
        Consumer2 listener = (Consumer2) self.callback;
        long userId = self.startTime;
        List<Long> userIds = (List<Long>) self.params;

        LiveStateResponse result = (LiveStateResponse) obj;
        manager.getClass();

        TraceLogger.begin("LiveStateManager@a4a7.refreshSingleUser$1L");

        // Nothing is cached and the listener is not called when the response, the listener or the
        // mapping is null.
        if (result != null && listener != null) {
            Map<Long, Long> mapping = result.mapUserIdRoomId.getMapping();
            if (mapping != null) {
                Long roomId = mapping.get(Long.valueOf(userId));
                // A user missing from the mapping counts as room 0. With mapping {7→42}, userId 7
                // caches 42. userId 8 yields 0: roomCache and refreshTimes are skipped, but
                // roomIdByUid and fetchTimes still record it, and the listener receives 0.
                if (roomId == null) roomId = 0L;
                if (roomId != 0L) {
                    manager.roomCache.put(Long.valueOf(userId), roomId);
                    manager.refreshTimes.put(Long.valueOf(userId), System.currentTimeMillis());
                }
                manager.roomIdByUid.put(Long.valueOf(userId), roomId);
                manager.fetchTimes.put(Long.valueOf(userId), System.currentTimeMillis());
                manager.cacheFetchedStates(userIds, mapping);
                listener.accept(roomId);
            }
        }

        TraceLogger.end("LiveStateManager@a4a7.refreshSingleUser$1L");
    }

    public static final void onSyncCommonError(WalletRechargeCallback self, Object obj) {
        WalletCenter walletCenter = (WalletCenter) self.target;
        long requestId = self.startTime;
        ExchangeEventType eventType = (ExchangeEventType) self.callback;
        HashMap params = (HashMap) self.params;
        Throwable t = (Throwable) obj;

        walletCenter.getClass();
        TraceLogger.begin("WalletCenter@6213.syncCommon$2L");

        HashMap errorParams = new HashMap();
        // Only ApiException4 carries a server error code; any other throwable is reported as -16.
        int errorCode = t instanceof ApiException4
                ? ((ApiException4) t).getErrorCode()
                : -16;
        errorParams.put("error_msg", t.getMessage());
        errorParams.put("error_code", Integer.valueOf(errorCode));

        // Each report reads uptimeMillis again, so the elapsed values passed to the reporters and
        // stores can differ slightly.
        long elapsed = SystemClock.uptimeMillis() - requestId;
        ChargeStatusReporter.report(1, EventName2.of("ttlive_charge_current_diamond_status"), errorParams, elapsed);
        DiamondStatusReporter.report(SystemClock.uptimeMillis() - requestId, 1, errorParams);

        switch (eventType) {
            case LIVE_ROOM_PRELOAD:
                CacheEntryStore.update(walletCenter.getScene(), SystemClock.uptimeMillis() - requestId, false);
                break;

            case EXCHANGE_SUCCESS:
                // The balance-response event is sent only when params were supplied, and the
                // caller's map is first changed in place to mark the request as failed and not
                // updated.
                if (params != null) {
                    params.put("is_update", "0");
                    params.put("request_succeeded", "0");
                    EventLogBuilder event = LiveEventFactory.createEvent("livesdk_recharge_coins_balance_response");
                    event.putAllParams(params);
                    event.send();
                    ExchangeTracker.trackEvent(event);
                }
                break;

            default:
                break;
        }

        CacheEntryStore.record(SystemClock.uptimeMillis() - requestId, String.valueOf(errorCode), t.getMessage());

        TraceLogger.end("WalletCenter@6213.syncCommon$2L");
    }

    public static final void onQueryDiamondListError(WalletRechargeCallback self, Object obj) {
        TraceLogger.begin("RechargeUtilKt@d250.queryDiamondList$2$4");
        Throwable error = (Throwable) obj;
        // Both flags are false and the duration is measured from startTime on the elapsedRealtime
        // clock, with the panel params and extra map taken from target and callback.
        EventParams25.logResult(
                false,
                false,
                SystemClock.elapsedRealtime() - self.startTime,
                (RechargePanelInputParams) self.target,
                (Map) self.callback,
                error
        );
        ((ValueErrorCollector) self.params).acceptValue(null);
        TraceLogger.end("RechargeUtilKt@d250.queryDiamondList$2$4");
    }
}
