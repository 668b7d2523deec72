/*
 * Acts only on a successful effect download, passing the context, the effect, the short-video
 * context and the category looked up from the sticker controller to EffectActionHelper; start,
 * progress and error use the empty handlers inherited from EffectListenerAdapter.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

public final class EffectDownloadCallback8 extends EffectListenerAdapter {
   public final Context context;
   public final ShortVideoContext shortVideoContext;
   public final StickerController2 stickerController;

   public EffectDownloadCallback8(Context context, ShortVideoContext shortVideoContext, StickerController2 stickerController) {
      this.context = context;
      this.shortVideoContext = shortVideoContext;
      this.stickerController = stickerController;
   }

   @Override
   public final void onSuccess(Effect effect) {
      EffectActionHelper.handleSuccess(this.context, effect, this.shortVideoContext, CategoryLookup.findCategory(this.stickerController));
   }
}
