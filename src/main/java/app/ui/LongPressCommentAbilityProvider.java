/*
 * Zero-argument function that looks up the IVideoCommentAbility registered in the scope of the
 * long-press emoji animation assem and returns whatever the registry gives; each call repeats the
 * lookup instead of caching it.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.ability.IVideoCommentAbility;
import com.ss.android.ugc.aweme.feed.assem.quickcomment.emojianim.longpressanim.LongPressEmojiAnimAssem;

import kotlin.jvm.functions.Function0;

public final class LongPressCommentAbilityProvider extends LambdaBase implements Function0 {
   public final LongPressEmojiAnimAssem assem;

   @Override
   public final Object invoke() {
      return AbilityRegistry.getAbility(AbilityRegistry.getScope(this.assem), IVideoCommentAbility.class, null);
   }

   public LongPressCommentAbilityProvider(LongPressEmojiAnimAssem assem) {
      super(0);
      this.assem = assem;
   }
}
