/*
 * Destroys the host's link layout while keeping the captured layout id for later use. It logs the
 * destroy, drops the cached room, user and stream from RtcSessionCache, clears the layout helper
 * and reapplies the current layout from LayoutSource. It then resets render mode, window list,
 * callbacks and the per-user state maps, and nulls the pending requests. Last it resets link state
 * and the identify helper, clears pending tasks and sets destroyed, so the host holds no
 * per-session state.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.Layout;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public final class DestroyAndResetAction extends LambdaBase implements Function0 {
    public final AdjustHost manager;
    public final String layoutId;

    public DestroyAndResetAction(AdjustHost host, String layoutId) {
        super(0);
        this.manager = host;
        this.layoutId = layoutId;
    }

    @Override
    public final Object invoke() {
        String tag = manager.getLocalizedText(1434);
        StringBuilder stringBuilderNewBuilder = StringBuilderUtils.newBuilder();
        stringBuilderNewBuilder.append(manager.getTag());
        stringBuilderNewBuilder.append(":destroy");
        LinkMicALogger.iWithDefaults(12, tag, StringBuilderUtils.buildString(stringBuilderNewBuilder), null, null);
        // These cache fields are static, so clearing them affects every user of RtcSessionCache,
        // not just this host.
        RtcSessionCache.cachedRoom = null;
        RtcSessionCache.cachedUser = null;
        RtcSessionCache.cachedStream = null;
        manager.getLayoutHelper().clear();
        Layout currentLayout = LayoutSource.getCurrentLayout();
        manager.applyLayout(currentLayout);
        manager.renderer.updateRenderMode(manager.getLayoutView(), 2);
        // The captured id is stored rather than null, which is what sets this apart from
        // ResetAction3's reset.
        manager.setLayoutId(layoutId);
        LayoutView layoutView = manager.getLayoutView();
        layoutView.monitor = null;
        layoutView.windowList.clear();
        manager.pendingRenderLayout = null;
        manager.getCallbacks().clear();
        HashMap<String, Map<String, String>> userStates = manager.getUserStates();
        // Each map is cleared while holding its own monitor, so code that locks the same map never
        // sees it half-cleared.
        synchronized (userStates) {
            manager.getUserStates().clear();
        }
        Map<String, Object> extras = manager.getExtras();
        synchronized (extras) {
            manager.getExtras().clear();
        }
        HashMap<String, Map<String, String>> strings = manager.getStrings();
        synchronized (strings) {
            manager.getStrings().clear();
        }
        HashMap<String, Map<String, JSONObject>> jsonMap = manager.getJsonMap();
        synchronized (jsonMap) {
            manager.getJsonMap().clear();
        }
        for (Map.Entry<String, MicStateCallback2> entry : manager.getCallbacks().entrySet()) {
            entry.getValue().onMicRemoved(entry.getKey());
        }
        manager.getUserStates().clear();
        manager.pendingLayoutRequest = null;
        manager.resetLinkState();
        // The identify helper is optional; when present, its counter returns to 0 and its current
        // entry to null after reset.
        LayoutIdentifyHelper layoutIdentifyHelper = manager.linkContext.identifyHelper;
        if (layoutIdentifyHelper != null) {
            layoutIdentifyHelper.reset();
            layoutIdentifyHelper.counter = 0;
            layoutIdentifyHelper.current = null;
        }
        manager.currentLayoutId = null;
        manager.pendingTasks.clear();
        // destroyed is set only after every reset step above has finished.
        manager.destroyed = true;
        return Unit.INSTANCE;
    }
}
