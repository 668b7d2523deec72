/*
 * Defers a log message about the start of session creation: the id and flag are captured now and
 * turned into text only when invoke runs.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class SessionCreateLogMessage extends Lambda implements Function0 {
    public final boolean isForegroundSession;
    public final String sessionId;

    public SessionCreateLogMessage(String sessionId, boolean isForegroundSession) {
        super(0);
        this.sessionId = sessionId;
        this.isForegroundSession = isForegroundSession;
    }

    @Override
    public final Object invoke() {
        StringBuilder builder = StringBuilderUtils.newBuilder();
        // A null sessionId is appended as the text null.
        builder.append("start to create session ").append(this.sessionId).append(", isForegroundSession: ").append(this.isForegroundSession).append(" ...");
        return StringBuilderUtils.buildString(builder);
    }
}
