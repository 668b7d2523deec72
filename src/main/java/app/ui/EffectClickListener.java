/*
 * Handles a debounced click on a pro-template effect cell. It logs the click, then tells the
 * holder's selection callback which effect was picked at which adapter and panel position, then
 * applies the effect through the sticker controller.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

public final class EffectClickListener extends DebouncedClickListener9 {
   public final ProTemplateEffectViewHolder holder;
   public final StickerController2 stickerController;

   @Override
   public final void onDebouncedClick(View view) {
      if(view == null) {
         return;
      }

      ProTemplateEffectViewHolder currentHolder = this.holder;
      Effect effect = currentHolder.data;
      // A holder with no bound effect ignores the click, so nothing is logged or applied.
      if(effect == null) {
         return;
      }

      EffectActionHelper.logEffectClick(currentHolder.shortVideoContext, effect);
      ProTemplateEffectViewHolder selectedHolder = this.holder;
      selectedHolder.onEffectSelected.invoke(effect, selectedHolder.getAdapterPosition(), this.holder.panelPosition);
      Context context = view.getContext();
      StickerController2 controller = this.stickerController;
      ProTemplateEffectViewHolder applyingHolder = this.holder;
      // The holder's lazily created value is passed as the download listener when the effect is
      // applied.
      EffectActionHelper.applyEffect(context, controller, effect, applyingHolder.shortVideoContext, (EffectDownloadListener8)applyingHolder.lazyHelper.getValue());
   }

   public EffectClickListener(ProTemplateEffectViewHolder holder, StickerController2 stickerController) {
      super();
      this.holder = holder;
      this.stickerController = stickerController;
   }
}
