/*
 * Holds the per-ad web session: the ad model whose common data carries the log list and session
 * type, a SessionStateTracker linked back to it, listeners and a main-thread handler.
 * updateSessionState marks the tracker's state as session-started and feeds it through
 * SessionStateTracker.updateState. That method logs the transition and may call back into
 * updateSessionState when the page first becomes viewable and usable.
 */
package app.ui;

import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.ss.android.ugc.aweme.commercialize.hybrid.api.web.metric.LogItem;
import com.ss.android.ugc.aweme.commercialize.hybrid.api.web.metric.State;

import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AdSession {

    public AdWebModel adData;

    public final SessionStateTracker stateTracker = new SessionStateTracker();

    public final CopyOnWriteArraySet<SessionListener2> sessionListeners = new CopyOnWriteArraySet<>();

    public long createdAt = System.currentTimeMillis();
    public final AtomicBoolean initialized = new AtomicBoolean(false);
    public final BPEAHandler mainHandler = new BPEAHandler(Looper.getMainLooper());
    public long sessionDuration;
    public int pageIndex;
    public long lastEventTime;

    /**
     * Links the tracker back to this session so its updates can reach the ad data, listeners and
     * handler; without the link the tracker only stores state.
     */
    public AdSession() {
        this.stateTracker.session = this;
    }

    /**
     * Returns the ad's log list, or EmptyList2.INSTANCE when the model, its common data or its
     * list is null.
     */
    public final List<LogItem> getLogList() {
        AdWebModel adWebModel = this.adData;
        List logList = null;
        EmptyList2 emptyList2 = EmptyList2.INSTANCE;
        if (adWebModel != null) {
            AdCommonData adCommonData = adWebModel.getAdCommonData();
            if (adCommonData != null) {
                logList = adCommonData.getLogList();
            }
        }
        if (logList == null) {
            logList = emptyList2;
        }
        return logList;
    }

    public final void updateSessionState(ExposeEventType exposeEventType) {
        if (!this.stateTracker.viewState.viewable) {
            ViewClickHelper2.setEnabled(ViewClickHelper2.getDefault(), false);
        }
        AdWebModel adWebModel = this.adData;
        AdCommonData adCommonData;
        ExposeEventType sessionType;
        if (adWebModel != null && (adCommonData = adWebModel.getAdCommonData()) != null) {
            sessionType = adCommonData.getSessionType();
        } else {
            sessionType = null;
        }
        // Only a session still at DEFAULT_SESSION_START is relabelled with the incoming type; any
        // other recorded type is kept.
        if (sessionType == ExposeEventType.DEFAULT_SESSION_START) {
            AdWebModel currentModel = this.adData;
            if (currentModel != null) {
                AdCommonData currentData = currentModel.getAdCommonData();
                if (currentData != null) {
                    currentData.setSessionType(exposeEventType);
                }
            }
        }
        SessionStateTracker sessionStateTracker = this.stateTracker;
        sessionStateTracker.getClass();
        // Keeps the current viewable and usable flags and sets sessionStarted to true.
        sessionStateTracker.updateState(exposeEventType, new State(sessionStateTracker.viewState.viewable, sessionStateTracker.viewState.usable, true));
    }
}
