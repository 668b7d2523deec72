/*
 * Handles the result of a popup fetch. On error code 0 it parses the JSON into a DynamicPopup and
 * walks its showDynamicPopupList, dropping entries without a key, trigger id or gecko schema, and
 * entries past the experiment's maxFetchPopupCount (5 when there is no experiment value). Each
 * kept entry gets its fetch timing, a client_receive reach event and, when the monitor config
 * enables funnels, a FunnelTracker. Entries with a trigger timing are preloaded on the preload
 * dispatcher; the rest are loaded at once through a new DynamicPopupHolder. Rejections are
 * reported as FETCH monitor events carrying the log id.
 */
package app.ui;

import com.google.gson.n;
import com.ss.android.ugc.feed.platform.popup.dynamic.DynamicPopup;
import com.ss.android.ugc.feed.platform.popup.dynamic.DynamicPopupInfo;
import com.ss.android.ugc.feed.platform.popup.exp.DynamicPopupExp;
import com.ss.android.ugc.feed.platform.popup.exp.FeedDynamicPopupMonitorConfig;

import java.util.List;
import java.util.Map;

public final class PopupFetchCallback extends FetchResultListenerBase {
    @Override
    public final void onFetchTimingResult(ErrorResult silentAppState, String str, n json, Map<String, Object> map) {
        boolean z;
        DynamicPopup dynamicPopup;
        PopupLog.logInfo("onFetchTimingResult: timing: " + str + ", errorCode=" + silentAppState.errorCode + ", logId=" + silentAppState.logId);
        // A nonzero error code is only logged above; nothing is parsed or reported.
        if (silentAppState.errorCode == 0) {
            try {
                dynamicPopup = GsonHelper.getJsonParseGson().fromJson(json, DynamicPopup.class);
            } catch (Throwable th) {
                Logger.error("FeedPopupLog", "onFetchTimingResult error", th);
                PopupMonitor.reportMonitor(PopupStage.FETCH, "parse_error", null, null, str, null, silentAppState.logId);
                ExceptionReporter.report(th, "DynamicPopupLog");
                dynamicPopup = null;
            }
            if (dynamicPopup != null) {
                List<DynamicPopupInfo> list = dynamicPopup.showDynamicPopupList;
                if (list == null || list.isEmpty()) {
                    PopupLog.logInfo("onFetchTimingResult: list is empty");
                } else {
                    // i is the position in the whole list, so invalid entries also use up slots of
                    // the popup limit.
                    int i = 0;
                    for (Object obj : dynamicPopup.showDynamicPopupList) {
                        int i2 = i + 1;
                        // A negative index means the counter overflowed, which throws.
                        if (i >= 0) {
                            DynamicPopupInfo popupInfo = (DynamicPopupInfo) obj;
                            // A popup needs a key, a trigger id and a gecko schema to be shown
                            if (popupInfo.popupKey != null && popupInfo.popupKey.length() != 0
                                    && popupInfo.triggerId != null && popupInfo.triggerId.length() != 0
                                    && popupInfo.geckoSchema != null && popupInfo.geckoSchema.length() != 0) {
                                FunnelTracker funnelTracker = null;
                                DynamicPopupExp popupExp = (DynamicPopupExp) DynamicPopupExpHolder.dynamicPopupExp.getValue();
                                // Example: with no experiment value the limit is 5, so entries at
                                // index 5 and above are reported as too_much_popup and are not
                                // shown.
                                if (i >= (popupExp != null ? popupExp.maxFetchPopupCount : 5)) {
                                    DynamicPopupExp currentExp = (DynamicPopupExp) DynamicPopupExpHolder.dynamicPopupExp.getValue();
                                    PopupLog.logInfo("onFetchTimingResult: too much popup, index=" + i + ", max=" + (currentExp != null ? currentExp.maxFetchPopupCount : 5));
                                    PopupMonitor.reportMonitor(PopupStage.FETCH, "too_much_popup", popupInfo.popupKey, popupInfo.triggerId, str, null, silentAppState.logId);
                                } else {
                                    String str2 = popupInfo.popupKey;
                                    if (str2 == null) {
                                        str2 = "";
                                    }
                                    String str3 = popupInfo.triggerId;
                                    if (str3 == null) {
                                        str3 = "";
                                    }
                                    // The tracker starts at REQUEST with both start times set to
                                    // the result timestamp. The FETCH transition below therefore
                                    // measures stage and node costs from that timestamp, provided
                                    // it is positive: timestamp 1000 and now 1250 give 250.
                                    if (((FeedDynamicPopupMonitorConfig) PopupMonitorSettings.monitorConfigLazy.getValue()).enableFunnel) {
                                        funnelTracker = new FunnelTracker(str2, str3);
                                        funnelTracker.fetchTiming = str;
                                        funnelTracker.logId = silentAppState.logId;
                                        long timestamp = silentAppState.timestamp;
                                        funnelTracker.stage = PopupStage.REQUEST;
                                        funnelTracker.lastStageTime = timestamp;
                                        funnelTracker.lastNodeTime = timestamp;
                                    }
                                    // The timing is stored on the info itself, where LoadFailTask
                                    // later reads it for its monitor report.
                                    popupInfo.fetchTiming = str;
                                    PopupMonitor.reportReach("client_receive", popupInfo);
                                    if (funnelTracker != null) {
                                        FunnelTracker.recordTransition(funnelTracker, PopupStage.FETCH, PopupEvent.ON_FETCH_CALLBACK);
                                    }
                                    String str4 = popupInfo.triggerTiming;
                                    if (str4 == null || str4.length() == 0) {
                                        z = false;
                                    } else {
                                        z = true;
                                    }
                                    // A non-empty trigger timing defers the popup: it is only
                                    // preloaded and cached, without a funnel tracker. An empty
                                    // trigger timing loads it now, with the tracker and the list
                                    // index.
                                    if (z) {
                                        CoroutineLauncher.launch(PreloadCacheHolder.dispatcher, null, null, new PopupPreloadCoroutine(popupInfo, null), 3);
                                    } else {
                                        PopupLog.logInfo("triggerImmediately: info=" + popupInfo.toLogString());
                                        new DynamicPopupHolder(popupInfo, funnelTracker).load(new DelayedPopupCallback(i, funnelTracker));
                                    }
                                }
                            } else {
                                PopupLog.logInfo("onFetchTimingResult: invalid info=" + popupInfo.toLogString());
                                // The invalid entry's key and id are not sent here, only the
                                // timing and the log id.
                                PopupMonitor.reportMonitor(PopupStage.FETCH, "invalid_info", null, null, str, null, silentAppState.logId);
                            }
                            i = i2;
                        } else {
                            ListUtils.throwIndexOverflow();
                            throw null;
                        }
                    }
                }
            }
        }
    }
}
