/*
 * Suspends the caller until the customized effect id request for the current panel answers, and
 * yields a CropResult2 with the id or the error.
 */
package app.ui;

import com.bytedance.mt.protector.impl.string2number.CastLongProtector;
import com.ss.android.ugc.aweme.effectplatform.EffectPlatform;

public final class AwaitHelper {

    public static final Object fetchCustomizedEffectId(EffectApi2 api, Continuation<? super CropResult2<String>> continuation) {
        SafeResumeContinuation safeContinuation = new SafeResumeContinuation<>(ContinuationHelper.intercepted(continuation));
        long currentTimeMillis = System.currentTimeMillis();
        api.fetchCustomizedEffectIds(CastLongProtector.parseLong(EffectPlatform.getPanelIdentifier()), new CustomizedEffectIdCallback(currentTimeMillis, safeContinuation));
        Object result = safeContinuation.getResult();
        // When the callback has not answered yet, getResult returns the suspended marker, and this
        // value is passed up so the caller suspends.
        if (result == CoroutineIntrinsics.getCoroutineSuspended()) {
            ContinuationUtils.probeCoroutineSuspended(continuation);
        }
        return result;
    }
}
