/*
 * Receives the result of an image upload for a video sticker and either reports a failure to the
 * listener or starts the sticker creation step. onUploadResult unregisters itself, turns the view
 * model's stored timestamp into an elapsed time, and picks the uri slot for the uploaded image
 * from the source type. It then fills in width and height and launches CreateVideoStickerLambda on
 * a background dispatcher in the view model's scope. Errors arrive through onResponseParsed and go
 * to reportFailure, which does the same unregister and timing before calling onFailure. The other
 * upload events are ignored.
 */
package app.ui;

import android.os.SystemClock;

import androidx.lifecycle.ViewModelKt;

import com.ss.android.ugc.aweme.creation.config.DMEncryptedImageContent;
import com.ss.android.ugc.aweme.creation.config.DMEncryptedImageContentExtra;
import com.ss.android.ugc.aweme.creation.config.DMUploadImageResult;
import com.ss.android.ugc.aweme.creation.publish.IMediaPublishManager;
import com.ss.android.ugc.aweme.im.sticker.impl.stickerstore.stickercreation.viewmodel.VideoStickerCreationViewModel;

public final class DMImageUploadCallback implements UploadCallback {
   public final IMediaPublishManager publishManager;
   public final String key;
   public final VideoStickerCreationViewModel viewModel;
   public final StickerUploadListener callback;
   /**
    * Only 3 and 4 map to a uri slot in onUploadResult; any other value leaves both uris null.
    */
   public final int sourceType;
   public final int defaultWidth;
   public final int defaultHeight;
   public final boolean isPublic;
   /**
    * Passed unchanged to the creation step along with isPublic and label.
    */
   public final long startTime;
   public final String label;

   public DMImageUploadCallback(IMediaPublishManager publishManager, String key, VideoStickerCreationViewModel viewModel, VideoStickerUploadListener callback, int sourceType, int defaultWidth, int defaultHeight, boolean isPublic, long startTime, String label) {
      this.publishManager = publishManager;
      this.key = key;
      this.viewModel = viewModel;
      this.callback = callback;
      this.sourceType = sourceType;
      this.defaultWidth = defaultWidth;
      this.defaultHeight = defaultHeight;
      this.isPublic = isPublic;
      this.startTime = startTime;
      this.label = label;
   }

   public final void reportFailure(String message) {
      this.publishManager.unregisterCallback(this, this.key);
      // secondTimestamp holds a start time until this point and then becomes a duration: a stored
      // 1000 with a current 1500 gives 500 milliseconds.
      this.viewModel.secondTimestamp = SystemClock.elapsedRealtime() - this.viewModel.secondTimestamp;
      StickerUploadListener listener = this.callback;
      if (listener != null) {
         Throwable error = new Throwable(message);
         listener.onFailure(ApiStatus2.UPLOAD_IMAGE_FAIL.getStatus(), error);
      }
   }

   @Override
   public final void onStatusChanged(DMFaceDetectResult faceDetectResult) {
   }

   @Override
   public final void onUploadFailed(SyntheticResult syntheticResult) {
   }

   @Override
   public final void onUploadResult(MediaUploadResult uploadResult) {
      // Any result that is not a DMUploadImageResult throws ClassCastException here.
      DMUploadImageResult uploadData = (DMUploadImageResult)uploadResult;
      this.publishManager.unregisterCallback(this, this.key);
      this.viewModel.secondTimestamp = SystemClock.elapsedRealtime() - this.viewModel.secondTimestamp;
      DMEncryptedImageContent decryptData = uploadData.decryptData;
      // No decrypted content means there is no uri to build on, so the listener gets
      // UPLOAD_IMAGE_FAIL with the message Empty Image data.
      if (decryptData == null) {
         if (this.callback != null) {
            Throwable error = new Throwable("Empty Image data");
            this.callback.onFailure(ApiStatus2.UPLOAD_IMAGE_FAIL.getStatus(), error);
         }

      } else {
         // The source type decides which uri slot receives the uploaded image
         int type = this.sourceType;
         String primaryUri;
         String secondaryUri;
         if (type == 3) {
            primaryUri = decryptData.getUri();
            secondaryUri = null;
         } else if (type == 4) {
            primaryUri = null;
            secondaryUri = decryptData.getUri();
         } else {
            primaryUri = null;
            secondaryUri = null;
         }

         DMEncryptedImageContentExtra extra = decryptData.getExtra();
         Integer widthValue;
         int width;
         // A width above zero from the extra wins; a missing extra or a width of 0 falls back to
         // defaultWidth, so an extra width of 0 with a default of 512 gives 512.
         if (extra != null && (widthValue = extra.getWidth()).intValue() > 0) {
            width = widthValue;
         } else {
            width = this.defaultWidth;
         }

         extra = decryptData.getExtra();
         Integer heightValue;
         int height;
         // Height follows the same rule, falling back to defaultHeight.
         if (extra != null && (heightValue = extra.getHeight()).intValue() > 0) {
            height = heightValue;
         } else {
            height = this.defaultHeight;
         }

         VideoStickerCreationViewModel model = this.viewModel;
         boolean isPublic = this.isPublic;
         long startTime = this.startTime;
         String label = this.label;
         int sourceType = this.sourceType;
         Long widthLong = (long)width;
         Long heightLong = (long)height;
         StickerUploadListener listener = this.callback;
         if (widthLong != null && heightLong != null) {
            // Records when the sticker upload step begins, just before the coroutine is launched.
            model.stickerUploadStartTime = SystemClock.elapsedRealtime();
            CoroutineBuilders.launch(ViewModelKt.getViewModelScope(model), CoroutineDispatchers.BACKGROUND, null, new CreateVideoStickerLambda(isPublic, model, startTime, label, sourceType, primaryUri, secondaryUri, widthLong, heightLong, listener, null), 2);
            return;
         }

         if (listener != null) {
            Throwable error = new Throwable("Image width or height should not be null");
            listener.onFailure(ApiStatus2.UPLOAD_IMAGE_FAIL.getStatus(), error);
         }
      }
   }

   @Override
   public final void onResponseParsed(DMUploadError uploadError) {
      // The server's error message becomes the Throwable message passed to onFailure.
      this.reportFailure(uploadError.errorMsg);
   }

   @Override
   public final void onUploadWarning(String warning) {
   }

   @Override
   public final void onProgress(int progress) {
   }
}
