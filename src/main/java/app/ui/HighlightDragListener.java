/*
 * Drags a view, plain or a text sticker, inside its container and keeps the fragment's editing UI
 * in step. A touch down records the start point relative to the container and opens the caption or
 * text panel. For a sticker it shows a dashed indicator frame, and for a caption sticker it also
 * pauses the video. Each move shifts the target by the finger's delta, clamped to the container,
 * realigns the indicator and pushes the new position to the fragment. Up or cancel hides the
 * indicator and panels, saves the final position, restores playback for captions and logs a drag
 * event.
 */
package app.ui;

import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.android.livesdk.replay.proto.TextStickerConfig;
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.highlight.LiveHighLightPageFragment;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Map;

public final class HighlightDragListener implements View.OnTouchListener {
   /**
    * Parent whose bounds limit the drag and whose screen position is the origin for all touch
    * coordinates.
    */
   public final ViewGroup container;
   /**
    * Scratch buffer reused for the container's screen position on every down and move, so no array
    * is allocated per event.
    */
   public final int[] location;
   /**
    * touchX and touchY hold the last touch point in container coordinates; each move reads them to
    * get its delta and then overwrites them.
    */
   public final MovementScore touchX;
   public final MovementScore touchY;
   /**
    * Selects caption behaviour (caption panel, pausing and resuming playback, caption position
    * updates) over text sticker behaviour.
    */
   public final boolean isCaption;
   public final View target;
   /**
    * Owner of the sticker layer, indicator, panels, player views and drag flags that this listener
    * reads and writes.
    */
   public final LiveHighLightPageFragment fragment;

   public HighlightDragListener(final ViewGroup container, final int[] location, final MovementScore touchX, final MovementScore touchY, final boolean isCaption, final View target, final LiveHighLightPageFragment fragment) {
      this.container = container;
      this.location = location;
      this.touchX = touchX;
      this.touchY = touchY;
      this.isCaption = isCaption;
      this.target = target;
      this.fragment = fragment;
   }

   /**
    * Down, move, up and cancel are all consumed by returning true; any other action, such as a
    * second pointer going down, returns false so it is passed on.
    */
   @Override
   public final boolean onTouch(final View view, final MotionEvent event) {
      int action = event.getActionMasked();
      // Masked actions follow the platform codes 0 down, 1 up, 2 move and 3 cancel; up and cancel
      // skip the move branch and share the finishing code below.
      if (action != 0) {
         TextStickerConfig config = null;
         if (action != 1) {
            if (action == 2) {
               int containerWidth = this.container.getWidth();
               int containerHeight = this.container.getHeight();
               int targetWidth = this.target.getWidth();
               int targetHeight = this.target.getHeight();
               // Before layout a zero size would make the clamp bounds meaningless, so the move is
               // consumed but the view is not moved.
               if (containerWidth > 0 && containerHeight > 0 && targetWidth > 0 && targetHeight > 0) {
                  // Points are made relative to the container's current screen position, so the
                  // delta follows the finger relative to the container even if the container
                  // shifts on screen.
                  this.container.getLocationOnScreen(this.location);
                  int[] containerLocation = this.location;
                  int containerLeft = containerLocation[0];
                  int containerTop = containerLocation[1];
                  float currentX = event.getRawX() - containerLeft;
                  float currentY = event.getRawY() - containerTop;
                  // The delta is measured from the previous event, so the view moves by the same
                  // amount as the finger: last x 100 and current x 130 give dx 30.
                  float dx = currentX - this.touchX.element;
                  float dy = currentY - this.touchY.element;
                  this.touchX.element = currentX;
                  this.touchY.element = currentY;
                  float x = this.target.getX();
                  float y = this.target.getY();
                  // Clamping keeps the target fully inside. With a container 1000 px wide and a
                  // target 200 px wide, maxX is 800, so x 750 plus dx 100 gives 850, which is
                  // clamped to 800. A target larger than its container gets maxX 0 and is pinned
                  // to the left or top edge.
                  float maxX = Math.max(0.0F, containerWidth - targetWidth);
                  float maxY = Math.max(0.0F, containerHeight - targetHeight);
                  float newX = RangeUtils.coerceIn(x + dx, 0.0F, maxX);
                  float newY = RangeUtils.coerceIn(y + dy, 0.0F, maxY);
                  ViewHelper.setX(this.target, newX);
                  ViewHelper.setY(this.target, newY);
                  View targetView = this.target;
                  if (targetView instanceof TextStickerView) {
                     // Keep the indicator frame aligned with the dragged sticker, clamped to the sticker layer.
                     LiveHighLightPageFragment fragment = this.fragment;
                     View stickerLayer = fragment.stickerLayer;
                     if (stickerLayer != null) {
                        View indicator = fragment.indicatorView;
                        if (indicator != null) {
                           int[] layerLocation = new int[2];
                           int[] targetLocation = new int[2];
                           stickerLayer.getLocationOnScreen(layerLocation);
                           targetView.getLocationOnScreen(targetLocation);
                           // The indicator sits at the sticker's offset from the sticker layer, in
                           // screen pixels, and takes the sticker's own width and height.
                           int left = (int) (targetLocation[0] - layerLocation[0] - 0.0F);
                           int top = (int) (targetLocation[1] - layerLocation[1] - 0.0F);
                           int width = (int) (targetView.getWidth() + 0.0F);
                           int height = (int) (targetView.getHeight() + 0.0F);
                           int layerWidth = stickerLayer.getWidth();
                           int layerHeight = stickerLayer.getHeight();
                           int maxLeft;
                           // While the layer has no size yet, the offset is used unclamped. When
                           // the sticker is wider than the layer, maxLeft falls to 0, so a layer
                           // 720 wide with a sticker 800 wide pins the indicator at left 0.
                           if (layerWidth <= 0 || (maxLeft = layerWidth - width) < 0) {
                              maxLeft = 0;
                           }
                           int maxTop;
                           if (layerHeight <= 0 || (maxTop = layerHeight - height) < 0) {
                              maxTop = 0;
                           }
                           int leftMargin = layerWidth > 0 ? RangeUtils.coerceIn(left, 0, maxLeft) : left;
                           int topMargin = layerHeight > 0 ? RangeUtils.coerceIn(top, 0, maxTop) : top;
                           ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) indicator.getLayoutParams();
                           layoutParams.width = width;
                           layoutParams.height = height;
                           layoutParams.leftMargin = leftMargin;
                           layoutParams.topMargin = topMargin;
                           ViewHelper.setLayoutParams(indicator, layoutParams);
                        }
                     }
                  }

                  // Text stickers report their position with the current item's fragment id,
                  // sticker config and enabled flag; with no target item these fall back to 0,
                  // null and false.
                  if (!this.isCaption && this.target instanceof TextStickerView) {
                     HighlightVideoItem item = ((LiveHighlightState) this.fragment.getPageViewModel().getState()).targetVideoItem.get();
                     long fragmentId;
                     if (item != null) {
                        fragmentId = item.fragmentId;
                        config = item.textStickerConfig;
                     } else {
                        fragmentId = 0L;
                     }

                     this.fragment.updateTextStickerPosition(fragmentId, (TextStickerView) this.target, config, item != null ? item.textStickerEnabled : false);
                  }

                  // Captions report only the fragment id and the view, with fragment id 0 when
                  // there is no target item.
                  if (this.isCaption && this.target instanceof TextStickerView) {
                     HighlightVideoItem item = ((LiveHighlightState) this.fragment.getPageViewModel().getState()).targetVideoItem.get();
                     long fragmentId = item != null ? item.fragmentId : 0L;
                     this.fragment.updateCaptionPosition(fragmentId, (TextStickerView) this.target);
                  }

                  return true;
               }

               return true;
            }

            if (action != 3) {
               return false;
            }
         }

         // Up and cancel both arrive here; a target that is not a text sticker skips straight to
         // hiding the panels.
         if (this.target instanceof TextStickerView) {
            View indicator = this.fragment.indicatorView;
            if (indicator != null) {
               // Visibility 8 is GONE, so the indicator frame shows only while a drag is in
               // progress.
               ViewHelper.setVisibility(8, indicator);
            }

            // The final position is pushed once more on release, with the same fallbacks as during
            // the move.
            if (!this.isCaption) {
               HighlightVideoItem item = ((LiveHighlightState) this.fragment.getPageViewModel().getState()).targetVideoItem.get();
               long fragmentId;
               TextStickerConfig stickerConfig;
               if (item != null) {
                  fragmentId = item.fragmentId;
                  stickerConfig = item.textStickerConfig;
               } else {
                  fragmentId = 0L;
                  stickerConfig = null;
               }

               this.fragment.updateTextStickerPosition(fragmentId, (TextStickerView) this.target, stickerConfig, item != null ? item.textStickerEnabled : false);
            }

            if (this.isCaption) {
               HighlightVideoItem item = ((LiveHighlightState) this.fragment.getPageViewModel().getState()).targetVideoItem.get();
               long fragmentId = item != null ? item.fragmentId : 0L;
               this.fragment.updateCaptionPosition(fragmentId, (TextStickerView) this.target);
               LiveHighLightPageFragment fragment = this.fragment;
               // Playback was running when the drag started and was paused for it: resume it.
               boolean resumePlayback = fragment.playbackStatus == PlaybackStatus.PLAYER_START && PlayerStateHolder.state == PlaybackStatus.PLAYER_PAUSE;
               // The flag is read and cleared before branching, so a later release without a
               // matching down cannot act on a stale value.
               boolean resumeAfterDrag = fragment.resumeAfterDrag;
               fragment.resumeAfterDrag = false;
               if (resumePlayback) {
                  ReplayVideoView videoView = fragment.replayVideoView;
                  if (videoView != null) {
                     ReplayPlayer player = videoView.player;
                     if (player != null) {
                        videoView.manuallyPaused = false;
                        player.play();
                        videoView.onResumed();
                     }
                  }
               } else if (resumeAfterDrag && PlayerStateHolder.state == PlaybackStatus.PLAYER_PAUSE) {
                  View controls = fragment.playerControlView;
                  if (controls != null) {
                     View playIcon = controls.findViewById(R.id.play_icon);
                     if (playIcon != null) {
                        LiveUtilsKt.setVisible(playIcon);
                     }
                  }
               }

               // Clearing the saved status makes the next drag compare against the state captured
               // at its own touch down.
               this.fragment.playbackStatus = null;
            }

            // The logged event carries the shared page parameters plus a type of caption or text,
            // taken from isCaption.
            String type = this.isCaption ? "caption" : "text";
            EventParamBuilder builder = LiveHighLightPageFragment.buildEventParams(this.fragment, null, 0L, false, 7);
            builder.putSanitized("type", type);
            Map<String, String> params = builder.params;
            EventTracker.trackEventAll("livesdk_anchor_highlight_text_drag", params);
         }

         // Both edit panels are hidden on every up or cancel, whatever the target type.
         LiveHighLightPageFragment fragment = this.fragment;
         View captionPanel = fragment.captionPanel;
         if (captionPanel != null) {
            LiveUtilsKt.setGone(captionPanel);
         }

         View textPanel = fragment.textPanel;
         if (textPanel != null) {
            LiveUtilsKt.setGone(textPanel);
         }
      } else {
         // Touch down stores the starting point in container coordinates; the first move measures
         // its delta from here.
         this.container.getLocationOnScreen(this.location);
         int[] containerLocation = this.location;
         int containerLeft = containerLocation[0];
         int containerTop = containerLocation[1];
         this.touchX.element = event.getRawX() - containerLeft;
         this.touchY.element = event.getRawY() - containerTop;
         if (this.isCaption) {
            if (this.target instanceof TextStickerView) {
               // The player state at drag start is saved so that release can tell whether playback
               // was running before this drag paused it.
               this.fragment.playbackStatus = PlayerStateHolder.state;
            }

            LiveHighLightPageFragment fragment = this.fragment;
            // Panels switch only when edit panels are enabled: the panel matching the target type
            // is shown and the other is hidden.
            if (fragment.editPanelsEnabled) {
               View captionPanel = fragment.captionPanel;
               if (captionPanel != null) {
                  LiveUtilsKt.setVisible(captionPanel);
               }

               View textPanel = fragment.textPanel;
               if (textPanel != null) {
                  LiveUtilsKt.setGone(textPanel);
               }
            }
         } else {
            LiveHighLightPageFragment fragment = this.fragment;
            if (fragment.editPanelsEnabled) {
               View textPanel = fragment.textPanel;
               if (textPanel != null) {
                  LiveUtilsKt.setVisible(textPanel);
               }

               View captionPanel = fragment.captionPanel;
               if (captionPanel != null) {
                  LiveUtilsKt.setGone(captionPanel);
               }
            }
         }

         View targetView = this.target;
         if (targetView instanceof TextStickerView) {
            // Show a dashed indicator frame around the sticker being dragged.
            LiveHighLightPageFragment fragment = this.fragment;
            View stickerLayer = fragment.stickerLayer;
            if (stickerLayer != null) {
               View indicator = fragment.indicatorView;
               if (indicator != null) {
                  int[] layerLocation = new int[2];
                  int[] targetLocation = new int[2];
                  stickerLayer.getLocationOnScreen(layerLocation);
                  targetView.getLocationOnScreen(targetLocation);
                  int left = (int) (targetLocation[0] - layerLocation[0] - 0.0F);
                  int top = (int) (targetLocation[1] - layerLocation[1] - 0.0F);
                  int width = (int) (targetView.getWidth() + 0.0F);
                  int height = (int) (targetView.getHeight() + 0.0F);
                  int layerWidth = stickerLayer.getWidth();
                  int layerHeight = stickerLayer.getHeight();
                  int maxLeft;
                  if (layerWidth <= 0 || (maxLeft = layerWidth - width) < 0) {
                     maxLeft = 0;
                  }
                  int maxTop;
                  if (layerHeight <= 0 || (maxTop = layerHeight - height) < 0) {
                     maxTop = 0;
                  }
                  int leftMargin = layerWidth > 0 ? RangeUtils.coerceIn(left, 0, maxLeft) : left;
                  int topMargin = layerHeight > 0 ? RangeUtils.coerceIn(top, 0, maxTop) : top;
                  ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) indicator.getLayoutParams();
                  layoutParams.width = width;
                  layoutParams.height = height;
                  layoutParams.leftMargin = leftMargin;
                  layoutParams.topMargin = topMargin;
                  // Unit 1 is dp: the frame is a rectangle (shape 0) with a 1.5 dp stroke in color
                  // -1, which is opaque white, 6 dp dashes and gaps, and 5 dp corners.
                  int strokeWidth = (int) TypedValue.applyDimension(1, 1.5F, fragment.getResources().getDisplayMetrics());
                  float dashWidth = TypedValue.applyDimension(1, 6.0F, fragment.getResources().getDisplayMetrics());
                  float dashGap = TypedValue.applyDimension(1, 6.0F, fragment.getResources().getDisplayMetrics());
                  GradientDrawable drawable = new GradientDrawable();
                  drawable.setShape(0);
                  drawable.setStroke(strokeWidth, -1, dashWidth, dashGap);
                  drawable.setCornerRadius(TypedValue.applyDimension(1, 5.0F, fragment.getResources().getDisplayMetrics()));
                  indicator.setBackground(drawable);
                  // Visibility 0 shows the indicator, and requestLayout applies the new size and
                  // margins.
                  ViewHelper.setVisibility(0, indicator);
                  indicator.requestLayout();
               }
            }

            // Dragging a caption pauses the video and hides the play icon; resumeAfterDrag lets
            // the release show the icon again if playback stays paused.
            if (this.isCaption) {
               ReplayVideoView videoView = this.fragment.replayVideoView;
               if (videoView != null) {
                  videoView.pause();
               }

               View controls = this.fragment.playerControlView;
               if (controls != null) {
                  View playIcon = controls.findViewById(R.id.play_icon);
                  if (playIcon != null) {
                     LiveUtilsKt.setGone(playIcon);
                  }
               }

               this.fragment.resumeAfterDrag = true;
            }
         }
      }

      // Down, up and cancel all end here and consume the event.
      return true;
   }
}
