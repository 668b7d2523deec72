/*
 * Dispatches a suggestion item click through SugClickHelper, together with the host and bubble
 * view. This happens only when the holder exposes a message ability that reports the bot online;
 * otherwise the click is ignored.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility;

public final class MessageAbilityClickListener extends BaseClickListener {
   public final TakoTagContainer abilityHolder;
   public final RecommendSugItem sugItem;
   public final BubbleView3 bubbleView;

   public MessageAbilityClickListener(TakoTagContainer abilityHolder, RecommendSugItem sugItem, BubbleView3 bubbleView) {
      super();
      this.abilityHolder = abilityHolder;
      this.sugItem = sugItem;
      this.bubbleView = bubbleView;
   }

   @Override
   public void onClick(View view) {
      IMessageAbility messageAbility = this.abilityHolder.getMessageAbility();
      if (messageAbility != null && messageAbility.isBotOnline()) {
         // The host is taken from the holder's ability scope; the three nulls and 28 are passed to
         // dispatchClick as they stand.
         SugClickHelper.dispatchClick(this.sugItem, AbilityScope.getHost(this.abilityHolder, null), this.bubbleView, null, null, null, 28);
      }
   }
}
