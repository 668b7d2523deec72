/*
 * Runs one of two short tasks, chosen by kind, each wrapped in TraceLogger markers with thrown
 * Throwables routed through ExceptionFilter. Kind 0 stores a room's history info in a
 * PublicScreenService and notifies that room's presenters. Kind 1 enters a poll room through
 * PollShortTouchHelper and picks the short-touch path from the poll message's kind.
 */
package Y;

import X.CustomPollManager;
import X.PollInfo2;
import X.PublicScreenPresenter;
import X.TraceLogger;
import X.ExceptionFilter;
import X.PollEnterConfig;

import com.bytedance.android.live.publicscreen.impl.PublicScreenService;
import com.bytedance.android.livesdk.interaction.custompoll.shorttouch.PollShortTouchHelper;
import com.bytedance.android.livesdk.model.message.PollMessage;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.ss.ugc.live.sdk.message.data.HistoryInfo;

import java.util.List;

public class ARunnableS18S0200100_17 implements Runnable {
    // Selects which task run() executes.
    public final int kind;
    /**
     * PublicScreenService for kind 0, PollInfo2 for kind 1.
     */
    public Object target;
    /**
     * Room id, used as the key into the service maps and into the poll map.
     */
    public long id;
    /**
     * HistoryInfo for kind 0, Room for kind 1.
     */
    public Object payload;

    public ARunnableS18S0200100_17(Object obj, long j, Object obj2, int i) {
        this.kind = i;
        this.target = obj;
        this.id = j;
        this.payload = obj2;
    }

    /**
     * The info is stored before any presenter is called, so the map already holds it during the
     * callbacks.
     */
    public final void updateHistory() {
        ((PublicScreenService) this.target).historyInfoByRoom.put(this.id, (HistoryInfo) this.payload);
        // If no listeners are registered for the id, the info is only stored.
        List list = ((PublicScreenService) this.target).historyListenersByRoom.get(this.id);
        if (list != null) {
            HistoryInfo historyInfo = (HistoryInfo) this.payload;
            for (PublicScreenPresenter presenter : (List<PublicScreenPresenter>) list) {
                presenter.onHistoryChanged(historyInfo);
            }
        }
    }

    public final void enterInteractionRoom() {
        long j = this.id;
        PollInfo2 pollInfo2 = (PollInfo2) this.target;
        PollMessage pollMessage = pollInfo2.pollMessage;
        // A missing poll message gives a null kind, which is passed on to isShortTouchPoll.
        Integer num = pollMessage != null ? pollMessage.pollKind : null;
        CustomPollManager.instance.getClass();
        if (CustomPollManager.isShortTouchPoll(num)) {
            // The short-touch path uses the shared room poll cache and the default config, then
            // returns so the plain entry is skipped.
            long j2 = this.id;
            PollShortTouchHelper.enterShortTouchPoll(j2, (PollInfo2) this.target, CustomPollManager.pollsById.get(j2), CustomPollManager.roomPollCache, PollEnterConfig.defaultPollConfig);
            return;
        }
        // Otherwise the Room payload is passed along with the poll registered under this id.
        PollShortTouchHelper.enterPoll((Room) this.payload, j, pollInfo2, CustomPollManager.pollsById.get(j));
    }

    public String toString() {
        return this.kind + "_" + super.toString();
    }

    /**
     * Unknown kinds do nothing.
     */
    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                TraceLogger.begin("PublicScreenService@6d75.setHistoryCommentInfo$1");
                try {
                    updateHistory();
                } catch (Throwable th) {
                    if (!ExceptionFilter.shouldSwallow(th)) {
                        throw th;
                    }
                }
                TraceLogger.end("PublicScreenService@6d75.setHistoryCommentInfo$1");
                return;
            case 1:
                TraceLogger.begin("CustomPollManager@2501.enterInteractionRoom$1$1");
                try {
                    enterInteractionRoom();
                } catch (Throwable th) {
                    if (!ExceptionFilter.shouldSwallow(th)) {
                        throw th;
                    }
                }
                TraceLogger.end("CustomPollManager@2501.enterInteractionRoom$1$1");
                return;
            default:
                return;
        }
    }
}
