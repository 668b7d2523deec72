/*
 * Decides whether to show the discard dialog using a named key-value repository. The answer is
 * true only when the model passes v4.isPhotoTemplateEligible, template editing is enabled, and the
 * discard_dialog_has_shown flag is unset or false.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.shortvideo.edit.v4;

public final class ImageThumbnailHelper {
   public static final ImageThumbnailHelper INSTANCE = new ImageThumbnailHelper();
   public static final Keva keva = Keva.getRepo("image_edit_show_thumbnail_keva");

   public static boolean shouldShowDiscardDialog(VideoPublishEditModel model) {
      boolean show;
      if (v4.isPhotoTemplateEligible(model) && TemplateEditCopier.templateEditEnabled && !keva.getBoolean("discard_dialog_has_shown", false)) {
         show = true;
      } else {
         show = false;
      }

      return show;
   }
}
