/*
 * Collects key/value debug pairs for one link mic event and hands itself to the link core's
 * tracker for reporting. addInfo appends only pairs whose key and value are both non-empty. When
 * the param-check setting allows, reportDebugInfo first attaches a stack trace to the event
 * builder. It then passes this tracker on if a link state tracker exists.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.ILinkCoreService;
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicParamCheckSetting;
import com.bytedance.android.livesdkapi.host.IHostAppContext;
import com.ss.android.ugc.bytex.pthread.base.convergence.hook.ThreadMethodProxy;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.ranges.IntRange;

public final class LinkMicDebugTracker {
    public final List<CapsuleAgreeEvent> events;
    public final EventLogBuilder liveRoom;

    public LinkMicDebugTracker(EventLogBuilder room) {
        this.liveRoom = room;
        this.events = new ArrayList<>();
    }

    public final void addInfo(Pair<String, String>... pairs) {
        ArrayList<Pair<String, String>> tmpList = new ArrayList<>();
        for (Pair<String, String> tmp : pairs) {
            // A pair with an empty key or value is dropped: ("seat", "") is skipped while ("seat",
            // "2") is kept.
            if (((CharSequence) tmp.getFirst()).length() > 0 && ((CharSequence) tmp.getSecond()).length() > 0) {
                tmpList.add(tmp);
            }
        }
        // When no pair qualifies, the events list is left untouched.
        if (tmpList.isEmpty()) {
            return;
        }
        ArrayList<CapsuleAgreeEvent> mapped = new ArrayList<>(IterableExtensions.collectionSizeOrDefault(tmpList, 10));
        for (Pair<String, String> tmp : tmpList) {
            mapped.add(new CapsuleAgreeEvent(tmp.getFirst(), tmp.getSecond()));
        }
        this.events.addAll(mapped);
    }

    public final void reportDebugInfo() {
        if (LinkMicParamCheckSetting.config().getEnable()) {
            IHostAppContext hostAppContext = (IHostAppContext) ServiceLocator26.getService(IHostAppContext.class);
            // A stack trace is saved only when the host is offline or online saving is enabled,
            // and the event's name is also in the configured event list.
            if (((hostAppContext != null && hostAppContext.isOffline())
                    || LinkMicParamCheckSetting.config().getDebugConfig().getSaveStackTraceOnline())
                    && LinkMicParamCheckSetting.config().getDebugConfig().getSaveStackTraceEventList()
                    .contains(this.liveRoom.getEventName())) {
                // Keep frames 3..15 of the current thread's stack.
                this.liveRoom.putValue(ArrayExtensions.slice(ThreadMethodProxy.getStackTrace(ViewUtils5.currentThread()),
                        new IntRange(3, 15)).toString(), "stacktrace");
            }
        }
        // Reporting to the tracker happens whether or not the setting is enabled or a stack trace
        // was attached.
        TrackerApi tracker = ((ILinkCoreService) ServiceLocator26.getService(ILinkCoreService.class)).getLinkState();
        if (tracker != null) {
            tracker.report(this);
        }
    }
}
