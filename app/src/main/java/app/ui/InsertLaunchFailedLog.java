/*
 * Zero-argument Kotlin function object that captures a launch-insert id, a session id and a
 * foreground flag. When invoked, it returns a one-line failure message built from them.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InsertLaunchFailedLog extends Lambda implements Function0 {
    public final long insertId;
    public final boolean isForeground;
    public final String sessionId;

    /**
     * Parameters come in the order id, session id, flag, which differs from the field
     * declarations; super(0) gives the Lambda an arity of zero.
     */
    public InsertLaunchFailedLog(long insertId, String sessionId, boolean isForeground) {
        super(0);
        this.insertId = insertId;
        this.sessionId = sessionId;
        this.isForeground = isForeground;
    }

    @Override
    public final Object invoke() {
        // With id 7, session s1 and foreground true, the result is: insert launch failed, id = 7,
        // sessionId = s1, isForeground = true.
        return StringBuilderPool.release(StringBuilderPool.obtain().append("insert launch failed, id = ").append(this.insertId)
                .append(", sessionId = ").append(this.sessionId).append(", isForeground = ").append(this.isForeground));
    }
}
