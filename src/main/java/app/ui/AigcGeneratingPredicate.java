/*
 * Predicate that combines a Boolean input with the owner's offline AIGC generating flag. It
 * returns a boxed Boolean that is true only when both the input and that flag are true.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.AIGCOfflineModel;
import com.ss.android.ugc.aweme.creative.model.CreativeModel;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;

public final class AigcGeneratingPredicate<INPUT, OUTPUT> implements Predicate {
   public final AigcOfflineEffectHandler owner;

   public AigcGeneratingPredicate(AigcOfflineEffectHandler owner) {
      this.owner = owner;
   }

   @Override
   public final Object test(Object input) {
      // A null input throws NullPointerException on unboxing, and a non-Boolean input throws
      // ClassCastException.
      boolean value = (Boolean) input;
      boolean generating = false;
      // A false input short-circuits to false without reading the context. A true input maps to
      // the generating flag, or to false if any link in the chain is null.
      if (value) {
         ShortVideoContext context = this.owner.shortVideoContext;
         if (context != null) {
            CreativeModel creativeModel = context.creativeModel;
            if (creativeModel != null) {
               AIGCOfflineModel offline = creativeModel.aigcOfflineModel;
               if (offline != null && offline.isOfflineAIGCEffectGenerating) {
                  generating = true;
               }
            }
         }
      }
      return generating;
   }
}
