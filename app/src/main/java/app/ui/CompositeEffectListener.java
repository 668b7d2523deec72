/*
 * Fans out effect download callbacks: each of the four events it receives goes to every listener
 * in the list given at construction, in list order. The list is held by reference, so later
 * changes to that list change who is notified.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.List;

public final class CompositeEffectListener implements EffectDownloadListener8 {
   public final List<EffectDownloadListener8> listeners;

   /**
    * The cast lets a list of any listener subtype be stored, and the class only reads from it.
    */
   public CompositeEffectListener(List<? extends EffectDownloadListener8> listeners) {
      this.listeners = (List<EffectDownloadListener8>)listeners;
   }

   @Override
   public final void onError(Effect effect, ExceptionResult result) {
      // A listener that throws stops delivery to the listeners after it, and the same holds in the
      // other three methods.
      for(EffectDownloadListener8 listener : this.listeners) {
         listener.onError(effect, result);
      }
   }

   @Override
   public final void onProgress2(int progress, Effect effect) {
      for(EffectDownloadListener8 listener : this.listeners) {
         listener.onProgress2(progress, effect);
      }
   }

   @Override
   public final void onStart(Effect effect) {
      for(EffectDownloadListener8 listener : this.listeners) {
         listener.onStart(effect);
      }
   }

   @Override
   public final void onSuccess(Effect effect) {
      for(EffectDownloadListener8 listener : this.listeners) {
         listener.onSuccess(effect);
      }
   }
}
