/*
 * Per-session state: the session info, an insertion-ordered set of seen keys, an active flag, and
 * a flag that allows only one failure report.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;

import java.util.LinkedHashSet;
import java.util.Set;

public final class ChatSessionState2 {
    public static final int INITIAL_STATE = 0;

    public final SessionInfo sessionInfo;
    public final Set<String> seenKeys;
    public boolean isActive;

    public boolean failureReported;

    public ChatSessionState2(SessionInfo sessionInfo) {
        this.sessionInfo = sessionInfo;
        this.seenKeys = new LinkedHashSet<>();
    }

    public final void reportFailure(long zombieMs, Exception e) {
        // Only the first reportFailure call launches a report. Later calls return at once, even
        // when they pass a different exception or duration.
        if (this.failureReported) {
            return;
        }
        this.failureReported = true;
        // The report runs as ReportFailureCoroutine on a scope built on the IO dispatcher, so the
        // caller is not blocked while it runs.
        CoroutineLauncher4.launch(
                CoroutineScopeFactory2.create(CoroutineDispatchers.ioDispatcher),
                null,
                null,
                new ReportFailureCoroutine(zombieMs, this, e, null),
                3
        );
    }
}
