/*
 * Builds a log line about a session switch only when invoke is called, using the two session ids
 * and the foreground flag captured at construction.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class SessionChangedLogMessage extends Lambda implements Function0 {
    public final boolean isForegroundSession;
    public final String newSession;
    public final String oldSession;

    public SessionChangedLogMessage(String oldSession, String newSession, boolean isForegroundSession) {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
        this.oldSession = oldSession;
        this.newSession = newSession;
        this.isForegroundSession = isForegroundSession;
    }

    @Override
    public final Object invoke() {
        StringBuilder builder = StringBuilderUtils.newBuilder();
        // A null session id is appended as the text null by StringBuilder.
        builder.append("session changed from ").append(this.oldSession).append(" -> ").append(this.newSession).append(", isForegroundSession: ").append(this.isForegroundSession).append(" ...");
        return StringBuilderUtils.buildString(builder);
    }
}
