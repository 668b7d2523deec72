/*
 * Receives the result of loading cover images for the editor cover dialog. On success it copies
 * the images into the dialog's coverImages list and loads them into the dialog's registered views
 * in order, so the n-th view gets the n-th image. On failure it logs the error message. Either
 * way, the dialog's cover controls are enabled again at the end.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.cover.PlaybookEditorCoverDialog;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import webcast.data.multi_guest_play.PlayImage;

public final class CoverImageCallback2 implements UserFeedbackCallback {
   public final PlaybookEditorCoverDialog dialog;

   public CoverImageCallback2(PlaybookEditorCoverDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public void onFailed(Throwable error) {
      // A null error, or one with no message, is logged as the text "null" through String.valueOf.
      Logger20.logError("PlaybookEditorCoverDialog", String.valueOf(error != null ? error.getMessage() : null));
      this.dialog.setCoverEnabled(true);
   }

   @Override
   public void onSuccess(Object result) {
      // The result must be a Collection; any other type fails here with ClassCastException.
      Collection images = (Collection)result;
      PlaybookEditorCoverDialog coverDialog = this.dialog;
      ArrayList<PlayImage> list = new ArrayList<>();
      // Because the images are copied into a new list, later changes to the delivered collection
      // do not reach coverImages.
      list.addAll(images);
      coverDialog.coverImages = list;
      Iterator iterator = this.dialog.registeredViews.iterator();

      // Each cover view shows the image at its index, or the placeholder when there is none.
      for(int index = 0; iterator.hasNext(); ++index) {
         // A negative index means the counter has wrapped, and this is reported through
         // ListUtils16.throwIndexOverflow.
         if (index < 0) {
            ListUtils16.throwIndexOverflow();
            throw null;
         }

         View view = (View)iterator.next();
         List<PlayImage> coverImages = this.dialog.coverImages;
         if (coverImages != null) {
            // Example: there are two images and three views. Views 0 and 1 get images 0 and 1. If
            // getOrNull gives null for index 2, the third view falls through to the empty request.
            PlayImage image = (PlayImage)ListUtils17.getOrNull(index, coverImages);
            if (image != null) {
               ImageRequestBuilder4 request = ImageLoader2.getInstance().withModel(ImageModel.genBy(image.url));
               request.withAspectRatio(DpConverter2.toPx(8));
               request.placeholderResId = R.drawable.e23;
               request.into(view);
               continue;
            }
         }

         // The empty request sets no URL but keeps the same withAspectRatio value and placeholder
         // as the image request, so empty and filled views are set up alike.
         ImageRequestBuilder4 emptyRequest = ImageLoader2.getInstance().setUrl((String)null);
         emptyRequest.withAspectRatio(DpConverter2.toPx(8));
         emptyRequest.placeholderResId = R.drawable.e23;
         emptyRequest.into(view);
      }

      // Controls are enabled again only after every view has had its request, as the failure path
      // also does.
      this.dialog.setCoverEnabled(true);
   }
}
