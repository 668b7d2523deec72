/*
 * Resizes the editor's video surface when the preview height changes. It exits early unless the
 * editor context is prepared, the video size is known, and the surface view and new height are
 * both nonzero. The first qualifying call only sets the top margin. Later calls also resize the
 * surface, rescale stickers and update the track transform.
 */
package app.ui;

import android.view.View;

import com.bytedance.ies.nle.editor_jni.PairIntInt;

public final class PreviewHeightChangeListener implements ValueListener2 {
   public final SlideAdjustGuide guide;
   public boolean firstLayout;

   public PreviewHeightChangeListener(SlideAdjustGuide guide) {
      this.guide = guide;

      // Starts true so the first qualifying height change skips the resize work.
      this.firstLayout = true;
   }

   @Override
   public void onValueChanged(int height) {
      EditorContext2 editorContext = this.guide.getEditorContext();
      if (editorContext == null) {
         return;
      }
      if (!editorContext.isPrepared()){
         return;
      }
      EditorSession2 session = editorContext.getSession();
      PairIntInt videoSize;
      if (session != null) {
         FrameExtractor stateHost = session.getFrameExtractor();
         if (stateHost != null) {
            videoSize = stateHost.getVideoSize();
         } else {
            // A missing session or frame extractor yields a 0x0 size, which the size check below
            // treats as not ready.
            videoSize = new PairIntInt(0, 0);
         }
      } else {
         videoSize = new PairIntInt(0, 0);
      }
      if (videoSize.getFirst() != 0 && videoSize.getSecond() != 0) {
         View surfaceView = this.guide.getLoaderApi().getSurfaceView();
         if (surfaceView != null) {
            int displayWidth;
            if ((displayWidth = surfaceView.getWidth()) != 0 && height != 0) {
               ToolsLog.log(LogLevel.INFO, "EditorProScene",
                     StringBuilderPool.release(StringBuilderPool.acquire().append("onPreviewHeightChange video w ")
                     .append(videoSize.getFirst()).append(" h ").append(videoSize.getSecond())
                     .append(" display w ").append(displayWidth).append(" h ").append(height)));
               // For example, with a 1080x1920 video on a 720x1200 display, the first call only
               // updates the top margin, and the next one applies the surface size.
               if (!this.firstLayout) {
                  SurfaceSizeApplier.apply(editorContext, videoSize.getFirst(), videoSize.getSecond(), displayWidth, height, this.guide.getLoaderApi().getSurfaceView(), this.guide.previewHeight);
                  StickerEngineApi stickerApi = this.guide.getStickerApi6();
                  if (stickerApi != null) {
                     stickerApi.updateStickerScale(height, 0.0F, 0.0F);
                  }

                  ScenePreviewController previewController = this.guide.getEpPanelApi3();
                  if (previewController != null) {
                     previewController.updateTrackTransform(height, 0.0F, 0.0F);
                  }
               }

               this.firstLayout = false;
               this.guide.getLoaderApi().updateTopMargin(this.guide.previewHeight);
            }
         }
      }

   }
}
