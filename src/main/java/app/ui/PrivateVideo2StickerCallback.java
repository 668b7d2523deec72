/*
 * Finishes the download-based video sticker action: both outcomes hide the chat data store,
 * failure then shows a toast, and success allows the sticker panel to open.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.im.sticker.api.viewmodel.Photo2StickerViewModel;
import com.ss.android.ugc.aweme.services.external.ability.IVideo2StickerService;
import com.ss.android.ugc.aweme.viewmodel.Photo2StickerCreateEventAbility;
import com.ss.android.ugc.tiktok.lite.R;

public final class PrivateVideo2StickerCallback implements IVideo2StickerService.Callback {
   public final ChatDataStore $iVideoDataStore;
   public final Photo2StickerViewModel $photo2StickerViewModel;
   public final Activity $activity;

   public PrivateVideo2StickerCallback(ChatDataStore iVideoDataStore, Photo2StickerViewModel photo2StickerViewModel, Activity activity) {
      this.$iVideoDataStore = iVideoDataStore;
      this.$photo2StickerViewModel = photo2StickerViewModel;
      this.$activity = activity;
   }

   @Override
   public final void onFailed(Exception exception, String message, int code) {
      this.$iVideoDataStore.hide();
      ToastBuilder6 toast = new ToastBuilder6(this.$activity);
      toast.setText(R.string.h0_);
      toast.show();
   }

   @Override
   public final void onSuccess() {
      this.$iVideoDataStore.hide();
      // The view model may be null, and in that case only the store is hidden.
      Photo2StickerCreateEventAbility ability = this.$photo2StickerViewModel;
      if (ability != null) {
         ability.setCanOpenStickerPanel(true);
      }

   }
}
