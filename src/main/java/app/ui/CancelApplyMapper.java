/*
 * Maps a completed cancel-apply response to a CancelApplyResult that carries only the request id.
 * It ignores the response model and logs an info line.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.CancelApplyResult;

import kotlin.jvm.functions.Function2;

public final class CancelApplyMapper extends LambdaBase implements Function2 {
    @Override
    public final Object invoke(Object requestId, Object respModel) {
        // The first argument must be a String, or the cast throws ClassCastException.
        String str = (String) requestId;
        LinkMicALogger.iWithDefaults(12, LinkerCallbackKeys.getCallbackKey(), "apply success.", null, null);
        return new CancelApplyResult(null, str);
    }

    public CancelApplyMapper() {
        super(2);
    }
}
