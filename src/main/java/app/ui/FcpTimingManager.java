/*
 * Keeps two insertion-ordered maps keyed by string: lists of ConditionalEventNode listeners, and
 * FcpTemplateActionGroup entries. dispatchStart and dispatchEnd look a key up in the listener map
 * and trigger or stop each node, ignoring unknown keys. onTimingSignal, run on the main thread,
 * finds the action groups whose timings appear among an event's signals and calls dispatchEnd with
 * each of their keys, so the two maps connect only through shared keys. Both maps start empty and
 * are public; this class only reads them.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.banner.FcpTemplateActionGroup;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

public final class FcpTimingManager {
    public final Map<String, List<ConditionalEventNode>> listenersByKey;
    public final Map<String, FcpTemplateActionGroup> actionGroupsByKey;

    public final void dispatchStart(String str) {
        // A key with no list does nothing, without error.
        List<ConditionalEventNode> list = this.listenersByKey.get(str);
        if (list != null) {
            for (ConditionalEventNode node : list) {
                node.triggerStart();
            }
        }
    }

    public final void dispatchEnd(String str) {
        List<ConditionalEventNode> list = this.listenersByKey.get(str);
        if (list != null) {
            for (ConditionalEventNode conditionalEventNode : list) {
                // Each node has its dirty tree cleared before it is stopped.
                conditionalEventNode.clearDirtyTree();
                conditionalEventNode.stop();
            }
        }
    }

    // Ends every action group whose timings include one of the event's signals.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final boolean onTimingSignal(SyncStateEvent syncStateEvent) {
        Map<String, FcpTemplateActionGroup> map = this.actionGroupsByKey;
        // Matches are gathered first and dispatched afterwards, in the iteration order of
        // actionGroupsByKey.
        LinkedHashMap<String, FcpTemplateActionGroup> linkedHashMap = new LinkedHashMap<>();
        for (Map.Entry<String, FcpTemplateActionGroup> next : map.entrySet()) {
            List<String> timings = next.getValue().getTimings();
            // Groups with null or empty timings never match.
            if (timings != null && !timings.isEmpty()) {
                for (String timing : timings) {
                    List<String> signals = syncStateEvent.signals;
                    // For example, group "a" with timings ["x","y"] and signals ["y"]: "x" misses,
                    // "y" hits, "a" is kept and the loop breaks. Null signals match nothing.
                    if (signals != null && signals.contains(timing)) {
                        linkedHashMap.put(next.getKey(), next.getValue());
                        break;
                    }
                }
            }
        }
        for (Map.Entry<String, FcpTemplateActionGroup> matched : linkedHashMap.entrySet()) {
            dispatchEnd(matched.getKey());
        }
        // Returns true when any group matched, even if its key has no listeners.
        return !linkedHashMap.isEmpty();
    }

    public FcpTimingManager() {
        this.listenersByKey = new LinkedHashMap<>();
        this.actionGroupsByKey = new LinkedHashMap<>();
    }
}
