/*
 * Clickable span over a tip's action label, created by PgcSpaceFeedViewHolder.bind. A tap on a
 * type 4 tip asks the SubSpaceFeedAbility found from the holder's view model container to reload
 * posts. Any other type posts a PgcFeedTipSelectState carrying the tip to the view model.
 */
package app.ui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.feed.vm.SubSpaceFeedAbility;
import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.ss.android.ugc.tiktok.lite.R;

import webcast.api.sub.SpaceTip;

public final class PgcSpaceTipClickSpan extends ClickableSpan {
   public final SpaceTip tip;
   public final PgcSpaceFeedViewHolder holder;

   public PgcSpaceTipClickSpan(SpaceTip tip, PgcSpaceFeedViewHolder holder) {
      this.tip = tip;
      this.holder = holder;
   }

   @Override
   public final void onClick(View view) {
      SpaceTip spaceTip = this.tip;
      // Jump type 4 reloads the posts instead of selecting the tip
      if (spaceTip.spaceTipJumpType == 4) {
         SearchTreeEntry container = this.holder.vm.container;
         SubSpaceFeedAbility ability = AbilityRegistry.getAbility(
                 container == null ? null : container,
                 SubSpaceFeedAbility.class,
                 null
         );
         // If no ability is registered, the tap does nothing.
         if (ability != null) {
            ability.reloadPosts();
         }
         return;
      }

      AssemViewModel model = this.holder.vm;
      model.setState(new PgcFeedTipSelectState(spaceTip));
   }

   @Override
   public final void updateDrawState(TextPaint paint) {
      // The superclass sets the link colour and underline first; both are then replaced with the
      // themed colour resolved against tipText and no underline.
      super.updateDrawState(paint);
      paint.setColor(ThemeAttributeResolver.resolveColor(R.attr.eps, this.holder.tipText));
      paint.setUnderlineText(false);
   }
}
