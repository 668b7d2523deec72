/*
 * Tears the host's link layout down completely, including its view container. Like
 * DestroyAndResetAction, it logs, clears the static RTC cache and the layout helper, reapplies the
 * current layout and resets render mode. It also removes the container and detaches it from the
 * parent view, then clears the window list, callbacks, per-user maps and the optional tags map. It
 * resets link state and drops the pending layout request, but leaves the layout id, pending tasks
 * and the destroyed flag as they are.
 */
package app.ui;

import android.view.ViewGroup;

import com.bytedance.android.livesdk.comp.api.linkcore.model.Layout;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public final class FullDestroyAction extends LambdaBase implements Function0 {
    public final AdjustHost manager;

    public FullDestroyAction(AdjustHost host) {
        super(0);
        this.manager = host;
    }

    @Override
    public final Object invoke() {
        String tag = manager.getLocalizedText(1434);
        StringBuilder stringBuilderNewBuilder = StringBuilderUtils.newBuilder();
        stringBuilderNewBuilder.append(manager.getTag());
        stringBuilderNewBuilder.append(":destroy");
        LinkMicALogger.iWithDefaults(12, tag, StringBuilderUtils.buildString(stringBuilderNewBuilder), null, null);
        RtcSessionCache.cachedRoom = null;
        RtcSessionCache.cachedUser = null;
        RtcSessionCache.cachedStream = null;
        manager.getLayoutHelper().clear();
        Layout currentLayout = LayoutSource.getCurrentLayout();
        manager.applyLayout(currentLayout);
        manager.renderer.updateRenderMode(manager.getLayoutView(), 2);
        ViewGroup container = manager.container;
        // Removal runs only when a container is attached; a null container skips both the removal
        // and the detach.
        if (container != null) {
            manager.removeContainer();
            ViewUtils5.detachView(manager.parentView, container);
        }
        LayoutView layoutView = manager.getLayoutView();
        layoutView.monitor = null;
        layoutView.windowList.clear();
        manager.getCallbacks().clear();
        HashMap<String, Map<String, String>> userStates = manager.getUserStates();
        // Each map is locked on itself while it is cleared, matching how other paths guard these
        // maps.
        synchronized (userStates) {
            manager.getUserStates().clear();
        }
        HashMap<String, Map<String, String>> strings = manager.getStrings();
        synchronized (strings) {
            manager.getStrings().clear();
        }
        Map<String, Object> extras = manager.getExtras();
        synchronized (extras) {
            manager.getExtras().clear();
        }
        for (Map.Entry<String, MicStateCallback2> entry : manager.getCallbacks().entrySet()) {
            entry.getValue().onMicRemoved(entry.getKey());
        }
        manager.getUserStates().clear();
        Map<String, String> map = manager.tags;
        // tags can be null, so it is cleared only when present.
        if (map != null) {
            map.clear();
        }
        HashMap<String, Map<String, JSONObject>> jsonMap = manager.getJsonMap();
        synchronized (jsonMap) {
            manager.getJsonMap().clear();
        }
        manager.resetLinkState();
        manager.pendingLayoutRequest = null;
        return Unit.INSTANCE;
    }
}
