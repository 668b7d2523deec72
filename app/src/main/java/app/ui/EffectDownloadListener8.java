/*
 * Callbacks that report an effect download's start, integer progress, success, or error with its
 * failure result.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

public interface EffectDownloadListener8 {
   void onError(Effect effect, ExceptionResult result);

   void onProgress2(int progress, Effect effect);

   void onStart(Effect effect);

   void onSuccess(Effect effect);
}
