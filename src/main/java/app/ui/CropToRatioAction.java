/*
 * Runs as a no-argument callback that fits an image edit model to a canvas aspect ratio. It swaps
 * the filter if needed and, under the auto-cut flag, fits tracks to duration. When canvasCrop is
 * set, it either just sets the canvas ratio, or works out a normalized crop quad for main-track
 * slots from the first slot's scale, offset, rotation and mirror, then resets the player's clip
 * transform and rescales sticker slots for the ratio change. Every path ends by refreshing the
 * editor preview and returning Unit.
 */
package app.ui;

import android.graphics.Matrix;
import android.graphics.RectF;

import com.bytedance.ies.cutsame.util.Size;
import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.bytedance.ies.nle.editor_jni.NLESegmentEmojiSticker;
import com.bytedance.ies.nle.editor_jni.NLESegmentImageSticker;
import com.bytedance.ies.nle.editor_jni.NLESegmentInfoSticker;
import com.bytedance.ies.nle.editor_jni.NLESegmentTemplate;
import com.bytedance.ies.nle.editor_jni.NLESegmentTextSticker;
import com.bytedance.ies.nle.editor_jni.NLESegmentTextTemplate;
import com.bytedance.ies.nle.editor_jni.NLETrack;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.ss.android.ugc.aweme.creative.model.edit.ImageAlbumData;
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * All inputs are captured as final fields at construction, while the editor's model is read only
 * inside invoke, so the crop works on the model as it stands at call time.
 */
public final class CropToRatioAction extends LambdaBase implements Function0 {
   public final NleVideoEditor editor;
   /**
    * Only compared with null: a null value together with keepDefaultCanvas selects the plain
    * ratio-setting path.
    */
   public final Float ratioOverride;
   /**
    * Serves both as the ratio set on the model in the plain path and as targetRatio, width over
    * height, in the crop math.
    */
   public final float canvasRatio;
   /**
    * Supplies the source image dimensions and is the input to the filter replacement.
    */
   public final SingleImageData imageData;
   public final boolean keepDefaultCanvas;
   /**
    * Provides the surface view width and height, which define the on-screen frame the crop window
    * is measured in.
    */
   public final ImageAlbumData albumData;
   public final boolean canvasCrop;
   /**
    * Held by reference, so its element is read only when invoke runs; a null element skips the
    * duration fit.
    */
   public final ObjectRef<EditTrackController> trackController;

   public CropToRatioAction(NleVideoEditor editor, SingleImageData imageData, ObjectRef<EditTrackController> trackController, boolean canvasCrop, boolean keepDefaultCanvas, Float ratioOverride, float canvasRatio, ImageAlbumData albumData) {
      super(0);
      this.editor = editor;
      this.imageData = imageData;
      this.trackController = trackController;
      this.canvasCrop = canvasCrop;
      this.keepDefaultCanvas = keepDefaultCanvas;
      this.ratioOverride = ratioOverride;
      this.canvasRatio = canvasRatio;
      this.albumData = albumData;
   }

   /**
    * Order matters here: the filter and track fit come first, slot corners are written before the
    * player transform is reset, and sticker scaling follows.
    */
   @Override
   public final Object invoke() {
      // Runs on every invocation, even when canvasCrop is false.
      ImageNleCompileUtils.INSTANCE.replaceFilterIfNeeded(editor, editor.getModel(), imageData);
      if (AutoCutFlag.isEnabled()) {
         EditTrackController ctl = trackController.element;
         if (ctl != null) {
            ctl.fitTracksToDuration();
         }
      }

      // With canvasCrop false, only the filter step, the optional track fit and the preview
      // refresh happen.
      if (canvasCrop) {
         // Plain path: no crop corners and no sticker scaling. The model takes canvasRatio, and
         // the player transform goes to scale 1, zero offset, zero rotation and no mirror.
         if (keepDefaultCanvas && ratioOverride == null) {
            editor.getModel().setCanvasRatio(canvasRatio);
            CanvasSettingsParams resetParams = new CanvasSettingsParams();
            resetParams.scale = 1.0F;
            resetParams.transformX = 0.0F;
            resetParams.transformY = 0.0F;
            resetParams.rotation = 0.0F;
            resetParams.mirrorX = Boolean.FALSE;
            editor.getPlayer().getClipCallback().bindPlayer(resetParams);
         } else {
            float targetRatio = canvasRatio;
            NLEModel model = editor.getModel();
            NleVideoEditor sourceEditor = editor;
            // Sizes are integer pixel counts. A zero height makes the ratios below Infinity or NaN
            // in float division rather than throwing.
            Size surface = new Size(albumData.getSurfaceData().getSurfaceViewWidth(), albumData.getSurfaceData().getSurfaceViewHeight());
            Size image = new Size(imageData.getSrcImageInfo().getWidth(), imageData.getSrcImageInfo().getHeight());
            ServiceLocator30.get().getPublishService().getPublishLogger().log("compile", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("crop, targetRatio=").append(targetRatio).append(", surface_w*h=(").append(surface.width).append('*').append(surface.height).append("), image_w*h=(").append(image.width).append('*').append(image.height).append(')')));
            NLETrack mainTrack = model.getMainTrack();
            // Only the first main-track slot feeds the transform math. When it or the main track
            // is absent, scale 1, zero offsets, zero rotation and no mirror are assumed.
            NLETrackSlot slot0 = mainTrack != null ? ListUtils.firstOrNull(mainTrack.LJIILLIIL()) : null;
            float imageRatio = (float) image.width / (float) image.height;
            float surfaceRatio = (float) surface.width / (float) surface.height;
            float sy;
            new RectF();
            RectF imageRect;
            // Rectangle the image occupies when fitted into the surface
            if (imageRatio >= surfaceRatio) {
               // Image relatively wider than the surface: it fills the width and is centered
               // vertically. Example: surface 1080x1920 (0.5625) and image 4000x3000 (1.333) give
               // fitHeight 810, top 555, rect (0,555,1080,1365), and at slot scale 1 sy is 1.
               float fitHeight = (float) surface.width / imageRatio;
               float top = ((float) surface.height - fitHeight) / (float) 2;
               imageRect = new RectF(0.0F, top, (float) surface.width, top + fitHeight);
               float canvasScaleY = slot0 != null ? slot0.getScale() : 1.0F;
               sy = (float) 1 / canvasScaleY;
            } else {
               // Image relatively taller than the surface: it fills the height and is centered
               // horizontally. Example: surface 1080x1920 and image 1000x3000 (0.333) give
               // fitWidth 640, left 220, rect (220,0,860,1920).
               float fitWidth = (float) surface.height * imageRatio;
               float left = ((float) surface.width - fitWidth) / (float) 2;
               imageRect = new RectF(left, 0.0F, left + fitWidth, (float) surface.height);
               if (SlotTransformUtils.isWidthBound(targetRatio, surfaceRatio)) {
                  float canvasScaleY = slot0 != null ? slot0.getScale() : 1.0F;
                  sy = (float) 1 / canvasScaleY;
               } else {
                  float canvasScaleY = slot0 != null ? slot0.getScale() : 1.0F;
                  // With those numbers and scale 1, sy = 0.5625 / 0.333 = 1.6875. The slot scale
                  // divides sy in every formula.
                  sy = surfaceRatio / (imageRatio * canvasScaleY);
               }
            }

            // A rotation of 0, 360, -360 and so on passes the modulo test. Any other angle, or the
            // skip-auto-cut flag, sends the work to the inverse-matrix path below.
            if (!ShouldSkipHolder.shouldSkipAutoCut() && (slot0 == null || slot0.getRotation() % (float) 360 == 0.0F)) {
               // Unrotated slot: apply scale and translation directly to the image rectangle
               Matrix combinedMatrix = new Matrix();
               float slotScale = slot0 != null ? slot0.getScale() : 1.0F;
               // Scales about the fitted rectangle's center, then shifts by the slot's transform
               // values taken as fractions of surface width and height, so imageRect ends up as
               // the slot's on-screen bounds.
               combinedMatrix.postScale(slotScale, slotScale, imageRect.centerX(), imageRect.centerY());
               float offsetX = (slot0 != null ? slot0.getTransformX() : 0.0F) * (float) surface.width;
               float offsetY = (slot0 != null ? slot0.getTransformY() : 0.0F) * (float) surface.height;
               combinedMatrix.postTranslate(offsetX, offsetY);
               combinedMatrix.mapRect(imageRect);
               // spanY becomes the crop's normalized vertical extent, added to y for b, while sy
               // is the horizontal extent, added to x for r.
               float spanY = (float) image.width * sy / ((float) image.height * targetRatio);
               float x = imageRect.left;
               float width = imageRect.width();
               // The left edge is divided by the rect width and its magnitude taken, giving a
               // normalized x.
               x /= width;
               x = Math.abs(x);
               float surfaceHeight = (float) surface.height;
               float surfaceWidth = (float) surface.width;
               // Top of a full-width targetRatio window centered on the surface, re-expressed
               // relative to imageRect's top and height. Continuing the wide example with
               // targetRatio 1: window top 420, y = (420 - 555) / 810 ≈ -0.167, spanY = 4000 /
               // 3000 ≈ 1.333, so b ≈ 1.167, x = 0 and r = 1.
               float y = (surfaceHeight - (surfaceWidth / targetRatio)) / (float) 2;
               float t = imageRect.top;
               float height = imageRect.height();
               y = (y - t) / height;
               float b = y + spanY;
               float r = x + sy;
               // For a mirrored slot both horizontal edges are reflected across 1. The quad passed
               // below is still (x,y), (r,y), (r,b), (x,b) in that order.
               if (slot0 != null && slot0.getMirror_X()) {
                  x = (float) 1 - x;
                  r = (float) 1 - r;
               }

               // Under the auto-cut flag the same quad is written to every main-track slot;
               // otherwise it goes only to slot0.
               if (AutoCutFlag.isEnabled()) {
                  NLETrack allSlotsTrack = model.getMainTrack();
                  if (allSlotsTrack != null) {
                     Iterator<NLETrackSlot> slotIterator = allSlotsTrack.LJIILLIIL().iterator();

                     while (slotIterator.hasNext()) {
                        NLETrackSlot trackSlot = slotIterator.next();
                        SlotTransformUtils.applyCorners(trackSlot, x, y, r, y, r, b, x, b);
                     }
                  }
               } else {
                  SlotTransformUtils.applyCorners(slot0, x, y, r, y, r, b, x, b);
               }
            } else {
               // Rotated slot or auto-cut skipped: map the crop window back through the inverse transform
               RectF localRect = new RectF(0.0F, 0.0F, imageRect.width(), imageRect.height());
               ImageTransformState transformState = new ImageTransformState(localRect);
               float slotScale = slot0 != null ? slot0.getScale() : 1.0F;
               // Rotation is sent as 360 minus the angle modulo 360, so 90 becomes 270 and 0
               // becomes 360.
               float rotation = (float) 360 - (slot0 != null ? slot0.getRotation() : 0.0F) % (float) 360;
               float transformY = slot0 != null ? slot0.getTransformY() : 0.0F;
               float transformX = slot0 != null ? slot0.getTransformX() : 0.0F;
               CanvasSettingsParams slotParams = new CanvasSettingsParams();
               slotParams.scale = slotScale;
               slotParams.rotation = rotation;
               slotParams.transformY = transformY;
               slotParams.transformX = transformX;
               slotParams.mirrorX = slot0 != null ? Boolean.valueOf(slot0.getMirror_X()) : Boolean.FALSE;
               // Applies the slot's parameters to a state whose rectangle is imageRect's size
               // placed at the origin. Height is passed before width.
               ImageTransformApplier.applyTransform(transformState, slotParams, surface.height, surface.width);
               // The crop window has targetRatio and is centered on the surface. When isWidthBound
               // holds it spans the full surface height, otherwise the full width. Example for the
               // width case, surface 1080x1920 and targetRatio 1: a 1080x1080 window at top 420.
               float cropHeight = SlotTransformUtils.isWidthBound(targetRatio, surfaceRatio) ? (float) surface.height : (float) surface.width / targetRatio;
               float cropWidth = SlotTransformUtils.isWidthBound(targetRatio, surfaceRatio) ? (float) surface.height * targetRatio : (float) surface.width;
               float cropLeft = SlotTransformUtils.isWidthBound(targetRatio, surfaceRatio) ? ((float) surface.width - (float) surface.height * targetRatio) / (float) 2 : 0.0F;
               float cropTop = SlotTransformUtils.isWidthBound(targetRatio, surfaceRatio) ? 0.0F : ((float) surface.height - (float) surface.width / targetRatio) / (float) 2;
               // Subtracting imageRect's origin puts the window in the same local frame as the
               // state's rectangle.
               float rectLeft = cropLeft - imageRect.left;
               RectF cropRect = new RectF(rectLeft, cropTop - imageRect.top, cropWidth + rectLeft, cropTop + cropHeight - imageRect.top);
               float[] corners = new float[]{cropRect.left, cropRect.top, cropRect.right, cropRect.top, cropRect.right, cropRect.bottom, cropRect.left, cropRect.bottom};
               Matrix inverse = new Matrix();
               // The inverse of the slot transform carries the window corners back into
               // untransformed image space. Dividing them by imageRect width and height then gives
               // normalized coordinates.
               transformState.toMatrix().invert(inverse);
               inverse.mapPoints(corners);
               if (AutoCutFlag.isEnabled()) {
                  NLETrack allSlotsTrack = model.getMainTrack();
                  if (allSlotsTrack != null) {
                     Iterator<NLETrackSlot> slotIterator = allSlotsTrack.LJIILLIIL().iterator();

                     while (slotIterator.hasNext()) {
                        NLETrackSlot trackSlot = slotIterator.next();
                        SlotTransformUtils.applyCorners(trackSlot, corners[0] / (float) imageRect.width(), corners[1] / (float) imageRect.height(), corners[2] / (float) imageRect.width(), corners[3] / (float) imageRect.height(), corners[4] / (float) imageRect.width(), corners[5] / (float) imageRect.height(), corners[6] / (float) imageRect.width(), corners[7] / (float) imageRect.height());
                     }
                  }
               } else {
                  SlotTransformUtils.applyCorners(slot0, corners[0] / (float) imageRect.width(), corners[1] / (float) imageRect.height(), corners[2] / (float) imageRect.width(), corners[3] / (float) imageRect.height(), corners[4] / (float) imageRect.width(), corners[5] / (float) imageRect.height(), corners[6] / (float) imageRect.width(), corners[7] / (float) imageRect.height());
               }
            }

            // Resets the player's clip transform to scale 1 with no offset, rotation or mirror
            // once the corners are in the slots. sourceEditor is the same editor as editor.
            CanvasSettingsParams resetParams = new CanvasSettingsParams();
            resetParams.scale = 1.0F;
            resetParams.transformX = 0.0F;
            resetParams.transformY = 0.0F;
            resetParams.rotation = 0.0F;
            resetParams.mirrorX = Boolean.FALSE;
            sourceEditor.getPlayer().getClipCallback().bindPlayer(resetParams);
            // Adapt sticker slots to the new canvas ratio
            for (Object trackItem : model.getTracks()) {
               NLETrack stickerTrack = (NLETrack) trackItem;
               // On each sticker track, each slot takes the first segment branch whose check
               // returns non-null, and continue skips the remaining checks.
               if (stickerTrack.LJIJ() == TrackType.STICKER) {
                  Iterator slotIter = stickerTrack.LJIILLIIL().iterator();

                  while (slotIter.hasNext()) {
                     NLETrackSlot stickerSlot = (NLETrackSlot) slotIter.next();
                     if (NLESegmentTemplate.LIZLLL(stickerSlot.LJIJJLI()) != null) {
                        // Without the skip flag, every sticker kind gets applyInverseScale instead
                        // of applyScale.
                        if (!ShouldSkipHolder.shouldSkipAutoCut()) {
                           SlotTransformUtils.applyInverseScale(surfaceRatio, targetRatio, stickerSlot);
                           continue;
                        }

                        // When auto-cut is skipped and the target is narrower than the surface,
                        // template, info and text-template stickers are first enlarged by
                        // surfaceRatio / targetRatio, e.g. 0.5625 / 0.5 = 1.125, before
                        // applyScale.
                        if (targetRatio < surfaceRatio) {
                           stickerSlot.setScale(stickerSlot.getScale() * (surfaceRatio / targetRatio));
                        }

                        SlotTransformUtils.applyScale(stickerSlot, surfaceRatio, targetRatio, false);
                        continue;
                     }

                     if (NLESegmentInfoSticker.LJIIIIZZ(stickerSlot.LJIJJLI()) != null) {
                        if (!ShouldSkipHolder.shouldSkipAutoCut()) {
                           SlotTransformUtils.applyInverseScale(surfaceRatio, targetRatio, stickerSlot);
                           continue;
                        }

                        if (targetRatio < surfaceRatio) {
                           stickerSlot.setScale(stickerSlot.getScale() * (surfaceRatio / targetRatio));
                        }

                        SlotTransformUtils.applyScale(stickerSlot, surfaceRatio, targetRatio, false);
                        continue;
                     }

                     if (NLESegmentTextTemplate.LIZLLL(stickerSlot.LJIJJLI()) != null) {
                        if (!ShouldSkipHolder.shouldSkipAutoCut()) {
                           SlotTransformUtils.applyInverseScale(surfaceRatio, targetRatio, stickerSlot);
                           continue;
                        }

                        if (targetRatio < surfaceRatio) {
                           stickerSlot.setScale(stickerSlot.getScale() * (surfaceRatio / targetRatio));
                        }

                        SlotTransformUtils.applyScale(stickerSlot, surfaceRatio, targetRatio, false);
                        continue;
                     }

                     if (NLESegmentImageSticker.LJIIIIZZ(stickerSlot.LJIJJLI()) != null) {
                        if (!ShouldSkipHolder.shouldSkipAutoCut()) {
                           SlotTransformUtils.applyInverseScale(surfaceRatio, targetRatio, stickerSlot);
                           // Image stickers alone also have their relative height multiplied by
                           // targetRatio / surfaceRatio, e.g. 0.5 / 0.5625 ≈ 0.889.
                           stickerSlot.setRelativeHeight(stickerSlot.getRelativeHeight() * (targetRatio / surfaceRatio));
                           continue;
                        }

                        // Image stickers are the only kind passing true as the last applyScale
                        // argument.
                        SlotTransformUtils.applyScale(stickerSlot, surfaceRatio, targetRatio, true);
                        continue;
                     }

                     // Emoji and text stickers get applyScale with no prior enlargement.
                     if (NLESegmentEmojiSticker.LJIIIIZZ(stickerSlot.LJIJJLI()) != null) {
                        if (!ShouldSkipHolder.shouldSkipAutoCut()) {
                           SlotTransformUtils.applyInverseScale(surfaceRatio, targetRatio, stickerSlot);
                           continue;
                        }

                        SlotTransformUtils.applyScale(stickerSlot, surfaceRatio, targetRatio, false);
                        continue;
                     }

                     if (NLESegmentTextSticker.LJIIIIZZ(stickerSlot.LJIJJLI()) != null) {
                        if (!ShouldSkipHolder.shouldSkipAutoCut()) {
                           SlotTransformUtils.applyInverseScale(surfaceRatio, targetRatio, stickerSlot);
                           continue;
                        }

                        SlotTransformUtils.applyScale(stickerSlot, surfaceRatio, targetRatio, false);
                     }
                  }
               }
            }
         }
      }

      // Runs on every path, including when canvasCrop is false, so the preview shows whatever the
      // steps above changed.
      editor.refreshPreview();
      return Unit.INSTANCE;
   }
}
