/*
 * Resets the host's link layout for reuse, with an option to reapply the current layout. It clears
 * the static RTC cache and the layout helper, resets render mode, sets the layout id to null and
 * empties the window list. Each registered mic callback is told its mic was removed before the
 * callback map is cleared. It then clears the per-user maps under their own locks, resets link
 * state, clears pending tasks and finally resets the link session.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.Layout;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public final class ResetAction3 extends LambdaBase implements Function0 {
    public final AdjustHost manager;
    public final boolean resetLayout;

    /**
     * z selects whether invoke reapplies the current layout from LayoutSource.
     */
    public ResetAction3(AdjustHost host, boolean z) {
        super(0);
        this.manager = host;
        this.resetLayout = z;
    }

    @Override
    public final Object invoke() {
        LinkMicALogger.d(this.manager.getLocalizedText(2129), "reset", null, null);
        RtcSessionCache.cachedRoom = null;
        RtcSessionCache.cachedUser = null;
        RtcSessionCache.cachedStream = null;
        this.manager.getLayoutHelper().clear();
        // With resetLayout false, the applied layout stays as it is and only the state around it
        // is cleared.
        if (this.resetLayout) {
            Layout currentLayout = LayoutSource.getCurrentLayout();
            this.manager.applyLayout(currentLayout);
        }
        this.manager.renderer.updateRenderMode(this.manager.getLayoutView(), 2);
        this.manager.setLayoutId(null);
        LayoutView layoutView = this.manager.getLayoutView();
        layoutView.monitor = null;
        layoutView.windowList.clear();
        // Callbacks are notified while still registered, so every listener gets onMicRemoved for
        // its own key before the map is emptied.
        for (Map.Entry<String, MicStateCallback2> entry : this.manager.getCallbacks().entrySet()) {
            entry.getValue().onMicRemoved(entry.getKey());
        }
        this.manager.getCallbacks().clear();
        HashMap<String, Map<String, String>> userStates = this.manager.getUserStates();
        synchronized (userStates) {
            this.manager.getUserStates().clear();
        }
        Map<String, Object> extras = this.manager.getExtras();
        synchronized (extras) {
            this.manager.getExtras().clear();
        }
        HashMap<String, Map<String, String>> strings = this.manager.getStrings();
        synchronized (strings) {
            this.manager.getStrings().clear();
        }
        HashMap<String, Map<String, JSONObject>> jsonMap = this.manager.getJsonMap();
        synchronized (jsonMap) {
            this.manager.getJsonMap().clear();
        }
        this.manager.resetLinkState();
        this.manager.pendingTasks.clear();
        // The session reset runs last, after all host-side state tied to it has been cleared.
        this.manager.linkContext.linkSession.resetSession();
        return Unit.INSTANCE;
    }
}
