/*
 * Reports the outcome of an effect download. Both methods receive the effect, a long, an int and
 * two strings, and onError also receives the ExceptionResult.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

public interface EffectDownloadCallback9 {
    void onSuccess(Effect effect, long j, int i, String str, String str2);

    void onError(Effect effect, long j, int i, String str, String str2, ExceptionResult exceptionResult);
}
