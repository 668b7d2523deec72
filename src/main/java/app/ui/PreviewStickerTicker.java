/*
 * Preview-screen counterpart of CoverStickerTicker. For a playback position, it adds one scaled
 * view for each text sticker that is active at that position and not yet added, centered on the
 * video surface. It then pushes the position to the sticker views. Nothing happens while the scene
 * has no context.
 */
package app.ui;

import android.content.Context;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerData;
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils;
import com.ss.android.ugc.aweme.shortvideo.ui.VEVideoPublishPreviewScene;

public final class PreviewStickerTicker implements IndexCallback4 {
   public final VEVideoPublishPreviewScene scene;

   public PreviewStickerTicker(VEVideoPublishPreviewScene videoPublishPreviewScene) {
      this.scene = videoPublishPreviewScene;
   }

   @Override
   public final void onIndex(int position) {
      VEVideoPublishPreviewScene scene = this.scene;
      Context context = SceneContextKt.getSceneContext(scene);
      if (context != null) {
         for(TextStickerData data : scene.textStickers) {
            // Range ends are inclusive; the added flag set below keeps later positions from adding
            // the same sticker again.
            if (position >= data.getStartTime() && position <= data.getEndTime() && !data.getAddToLayoutInPreviewOrCover()) {
               TextStickerItem stickerItem = new TextStickerItem(context, scene.handler, data, false, new DisabledFlagTwo(), false);
               // Midpoint of the surface's bounds, in its parent's coordinates.
               int centerX = (scene.videoSurface.getLeft() + scene.videoSurface.getRight()) / 2;
               int centerY = (scene.videoSurface.getTop() + scene.videoSurface.getBottom()) / 2;
               float layoutWidth = data.getLayoutWidth();
               float layoutHeight = data.getLayoutHeight();
               // A zero layout size falls back to the screen size, which also keeps the ratios
               // below from dividing by zero.
               if (data.getLayoutWidth() == 0.0F) {
                  layoutWidth = (float)ScreenUtils.getScreenWidth(scene.getContext());
               }

               if (data.getLayoutHeight() == 0.0F) {
                  layoutHeight = (float)ScreenUtils.getScreenHeight(scene.getContext());
               }

               // Cover scale: e.g. surface 540x960 with layout 1080x1920 gives max(0.5, 0.5) =
               // 0.5, and centerX 270 gives marginStart 270 - 540 = -270.
               float scale = Math.max((float)scene.videoSurface.getWidth() / layoutWidth, (float)scene.videoSurface.getHeight() / layoutHeight);
               int marginStart = (int)((float)centerX - layoutWidth / 2.0F);
               int marginTop = (int)((float)centerY - layoutHeight / 2.0F);
               ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams((int)layoutWidth, (int)layoutHeight);
               params.setMarginStart(marginStart);
               params.topMargin = marginTop;
               ViewHelper.prepareViewForScale(stickerItem);
               stickerItem.setScaleX(scale);
               ViewHelper.prepareViewForScale(stickerItem);
               stickerItem.setScaleY(scale);
               scene.stickerLayer.addView(stickerItem, params);
               scene.stickerViews.add(stickerItem);
               data.setAddToLayoutInPreviewOrCover(true);
            }

            // Inside the outer loop, so each sticker view is advanced once for every entry in
            // textStickers.
            for(TextStickerItem stickerView : scene.stickerViews) {
               stickerView.setPlayPosition(position);
               stickerView.updatePlayback();
            }
         }
      }
   }
}
