/*
 * Maps a completed cancel-invite response to a CancelInviteResult that carries only the request
 * id. It ignores the second argument and logs an info line.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.CancelInviteResult;

import kotlin.jvm.functions.Function2;

public final class CancelInviteMapper extends LambdaBase implements Function2 {
    @Override
    public final Object invoke(Object requestId, Object p2) {
        // The first argument must be a String, or the cast throws ClassCastException.
        String str = (String) requestId;
        LinkMicALogger.iWithDefaults(12, LinkerCallbackKeys.getCallbackKey(), "cancelInvite success", null, null);
        return new CancelInviteResult(null, str);
    }

    public CancelInviteMapper() {
        super(2);
    }
}
