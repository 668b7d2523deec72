/*
 * Runnable that rebuilds per-mic link states from the current content layout and then publishes
 * that layout. run wraps the work in a trace section and swallows only the errors that
 * Foundation5.shouldIgnore accepts. notifyLayoutUpdate does nothing unless the host has a layout
 * and no layout is pending. It then picks fixed or float mic infos, keeps the mics that count as
 * content, and pushes a fresh LinkState7 for each one the layout helper is not already holding as
 * pending. Finally it marks the layout ready, fires the fixed or float change notification, and
 * drains the host's pendingRunnables.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.Layout;
import com.bytedance.android.livesdk.comp.api.linkcore.model.MicPositionInfo;
import com.bytedance.android.livesdk.comp.api.linkcore.model.OnLineMicInfo;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class ContentLayoutUpdateTask implements Runnable {
    public final AdjustHost manager;

    public ContentLayoutUpdateTask(AdjustHost host) {
        this.manager = host;
    }

    @Override
    public final void run() {
        TraceHelper.beginSection("LinkLayoutManager@cbf4.notifyContentLayoutUpdate$runnable$1");
        try {
            notifyLayoutUpdate();
        } catch (Throwable th) {
            // Errors that shouldIgnore accepts are dropped here; any other error is rethrown to
            // the caller.
            if (!Foundation5.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceHelper.endSection("LinkLayoutManager@cbf4.notifyContentLayoutUpdate$runnable$1");
    }

    public final void notifyLayoutUpdate() {
        this.manager.getLayoutTracker().logEvent("notifyContentLayoutUpdate", false);
        this.manager.refreshLinkState();
        Layout layout = this.manager.getLayoutManager().getLayout(false);
        if (layout != null) {
            // A pending layout means another update is in flight, so this pass leaves all states
            // and runnables untouched.
            if (!this.manager.isLayoutPending()) {
                Map<String, OnLineMicInfo> micInfos;
                // Fixed layouts draw from the online mic map and float layouts from the float mic
                // map, so the state rebuild only covers mics of the active layout kind.
                if (layout.isFixedType()) {
                    micInfos = this.manager.linkContext.linkSession.getOnlineMicInfos();
                } else {
                    micInfos = this.manager.linkContext.linkSession.getFloatMicInfos();
                }
                Map<String, OnLineMicInfo> linkedHashMap = new LinkedHashMap<>();
                // Keeps a mic when it has no position data or its content type is non-zero; only
                // entries whose content type is exactly 0 are dropped. LinkedHashMap keeps the
                // source order.
                for (Map.Entry<String, OnLineMicInfo> entry : micInfos.entrySet()) {
                    MicPositionInfo micPositionData = entry.getValue().getMicPositionData();
                    if (micPositionData == null) {
                        linkedHashMap.put(entry.getKey(), entry.getValue());
                    } else {
                        int contentType = micPositionData.getContentType();
                        if (contentType != 0) {
                            linkedHashMap.put(entry.getKey(), entry.getValue());
                        }
                    }
                }
                for (Map.Entry<String, OnLineMicInfo> entry2 : linkedHashMap.entrySet()) {
                    Set<String> pendingKeys = this.manager.getLayoutHelper().getPendingKeys();
                    // Mics already in the helper's pending set are skipped so their in-progress
                    // state is not overwritten.
                    if (!pendingKeys.contains(entry2.getKey())) {
                        LayoutHelper5 layoutHelper = this.manager.getLayoutHelper();
                        Integer num = null;
                        MicPositionInfo micPositionData2 = entry2.getValue().getMicPositionData();
                        if (micPositionData2 != null) {
                            num = micPositionData2.getContentType();
                        }
                        String str = entry2.getKey();
                        LinkState2 state;
                        // For content type 2 or 3, a mic whose mask window is already StateLinked
                        // stays linked and any other mic becomes StatePreparing. Content type 1,
                        // or no position data (num stays null), gives StateInit. For example, type
                        // 3 with no mask window gives StatePreparing.
                        if (num != null && (num.intValue() == 2 || num.intValue() == 3)) {
                            LinkState2 currentState = null;
                            LayoutMaskWindow maskWindow = this.manager.getLayoutHelper().getMaskWindow(str);
                            if (maskWindow != null) {
                                LinkState7 linkState = maskWindow.linkState;
                                if (linkState != null) {
                                    currentState = linkState.state;
                                }
                            }
                            if (currentState == LinkState2.StateLinked) {
                                state = LinkState2.StateLinked;
                            } else {
                                state = LinkState2.StatePreparing;
                            }
                        } else {
                            state = LinkState2.StateInit;
                        }
                        LinkState7 linkState3 = new LinkState7(state, null, entry2.getKey(), null, null, null, null, 1016);
                        layoutHelper.updateState(linkState3, null);
                    }
                }
                // Ready is set before the change notification so that listeners reacting to it see
                // the layout as ready.
                this.manager.setLayoutReady(true);
                if (layout.isFixedType()) {
                    this.manager.notifyLayoutChanged("onFixedPositionChanged", null);
                } else {
                    AdjustHost.updateLayoutWindow$default(this.manager, layout, "onFloatPositionChanged", true, false, false, false, false, null, 248);
                }
                // Queued runnables run only after the layout is published, then the list is
                // cleared so none of them runs twice.
                if (!this.manager.pendingRunnables.isEmpty()) {
                    for (Runnable run : this.manager.pendingRunnables) {
                        run.run();
                    }
                    this.manager.pendingRunnables.clear();
                }
            }
        }
    }
}
