/*
 * Supplies empty start, progress and error handlers, so subclasses override only the download
 * callbacks they need.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

public class EffectListenerAdapter implements EffectDownloadListener8 {
   @Override
   public void onStart(Effect effect) {}
   @Override
   public void onProgress2(int progress, Effect effect) {}
   @Override
   public void onError(Effect effect, ExceptionResult result) {}
}
