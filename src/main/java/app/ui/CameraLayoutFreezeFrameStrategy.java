/*
 * Extends a track to a target duration, in microseconds per its logs, by appending one freeze slot
 * after the track's first slot. The new slot is a deep clone of the first slot and carries its own
 * cloned segment node. When the original segment's resource path has an entry in the context's
 * mediaLayoutInfos, the clone's resource is switched to a still PNG image. That image is reused
 * from a cache file if one exists, or else extracted with VEUtils.getVideoFrames2 through a
 * FreezeFrameCaptureProcessor that fills a shared ValueBox. Once the early checks pass, the slot
 * is added and the track duration is set to the target.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.bytedance.ies.nle.editor_jni.NLENode;
import com.bytedance.ies.nle.editor_jni.NLEResourceNode;
import com.bytedance.ies.nle.editor_jni.NLESegment;
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo;
import com.bytedance.ies.nle.editor_jni.NLETrack;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;
import com.ss.android.vesdk.VEUtils;

import kotlin.Unit;

public final class CameraLayoutFreezeFrameStrategy extends BaseDurationStrategy {
  /**
   * Read in applyDuration for mediaLayoutInfos and creativeInfo; the same object is also handed to
   * the base class.
   */
  public final CameraLayoutDurationContext context;

  public CameraLayoutFreezeFrameStrategy(CameraLayoutDurationContext context) {
    super(context, "CameraLayoutMediaDurationStrategy_FreezeFrame");
    this.context = context;
  }

  @Override
  public final void applyDuration(NLETrack track, long duration) {
    CreativeLogger.logDebug(
        "CameraLayoutMediaDurationStrategy_FreezeFrame",
        StringBuilderCache.buildString(
            StringBuilderCache.newBuilder()
                .append("freezeToTargetDuration: track = ")
                .append(track.getId())
                .append(", targetDurationUs=")
                .append(duration)
                .append(", currentDuration = ")
                .append(track.getDuration())));
    // Only the first element of track.LJIIZILJ() serves as the source, and a null result leaves
    // the track unchanged.
    NLETrackSlot firstSlot = (NLETrackSlot) CollectionUtils.getItem(0, track.LJIIZILJ());
    if (firstSlot == null) return;
    long currentSegmentDuration = firstSlot.getDuration();
    // No extension is needed when the first slot already covers the target; for example, a
    // 3,000,000 us slot with a 2,000,000 us target returns here.
    if (currentSegmentDuration >= duration) return;
    // Example: a 2,000,000 us first slot and a 5,000,000 us target leave 3,000,000 us for the
    // freeze slot.
    long durationNeeded = duration - currentSegmentDuration;
    if (durationNeeded <= 0) return;
    // Wall-clock start in milliseconds, used only for the cost reported in the final log.
    long costTime = System.currentTimeMillis();
    NLETrackSlot freezeFrameSlot = NLETrackSlot.LJIIL(firstSlot.deepClone(true));
    if (freezeFrameSlot == null) return;
    freezeFrameSlot.setDuration(durationNeeded);
    // The freeze slot begins at the first slot's end time and ends at the target; with a first
    // slot spanning 0 to 2,000,000 us, it spans 2,000,000 to 5,000,000 us.
    freezeFrameSlot.setStartTime(firstSlot.getEndTime());
    freezeFrameSlot.setEndTime(duration);
    NLENode originalNode = firstSlot.LJIJJLI();
    if (originalNode == null) return;
    // The freeze slot receives this clone rather than the first slot's own node, so the resource
    // changes below are made on the clone.
    NLENode nodeClone = originalNode.deepClone(true);
    if (nodeClone == null) return;
    NLESegment segment = NLESegmentVideo.LJJIIZ(nodeClone);
    if (segment == null) return;
    // From here on the clone is the freeze slot's segment. If any lookup below fails, the slot is
    // still added with the cloned content as it was.
    freezeFrameSlot.LJJIZ(segment);
    // The resource path and frame time are read from the first slot's own segment, not from the
    // clone.
    NLESegmentVideo originalSegment = NLESegmentVideo.LJJIIZ(firstSlot.LJIJJLI());
    NLEResourceNode resourceNode = originalSegment.LIZIZ();
    if (resourceNode != null) {
      String resourcePath = resourceNode.LIZJ();
      if (resourcePath != null) {
        // The resource path is the lookup key; media with no layout entry skip image handling
        // entirely.
        MediaLayoutInfo mediaLayoutInfo = context.mediaLayoutInfos.get(resourcePath);
        if (mediaLayoutInfo != null) {
          MediaModel media = mediaLayoutInfo.media;
          // The LJIIZILJ() value is cast to int and then divided by 1000, so 1,500,000 gives 1500.
          int frameTimeMs = (int) originalSegment.LJIIZILJ() / 1000;
          // Cache key joins the path's hash code and the frame time, for example hash 12345 and
          // 1500 give "12345_1500".
          String frameCacheKey =
              StringBuilderCache.buildString(
                  StringBuilderCache.newBuilder()
                      .append(resourcePath.hashCode())
                      .append('_')
                      .append(frameTimeMs));
          // Produces the video-frame cache directory from the path service, followed by the key
          // and ".png".
          StringBuilder resolvedPathBuilder =
              StringBuilderCache.newBuilder()
                  .append(ServiceLocator30.getInstance().getServiceContainer().getPathService()
                      .resolvePath(context.creativeInfo, CacheDirectoryType.VIDEO_FRAME_CACHE, "", true))
                  .append(frameCacheKey)
                  .append(".png");
          String framePathFile = StringBuilderCache.buildString(resolvedPathBuilder);
          // When media.LJIIJJI() is true, the media's LJFF() path replaces the cache path for both
          // the existence check and any later save.
          if (media.LJIIJJI()) {
            framePathFile = media.LJFF();
          }
          // Reuse a previously extracted frame, otherwise extract and cache a new one.
          if (new LocalFile(framePathFile).exists()) {
            // Reuse branch: the resource becomes an IMAGE at that path, sized to the media's full
            // width and height.
            segment.LIZIZ().LJIIIIZZ(framePathFile);
            segment.LIZIZ().LJIIL(ResourceType.IMAGE);
            segment.LIZIZ().LJIILIIL(media.width);
            segment.LIZIZ().LJII(media.height);
            CreativeLogger.logDebug(
                "CameraLayoutMediaDurationStrategy_FreezeFrame",
                StringBuilderCache.buildString(
                    StringBuilderCache.newBuilder()
                        .append("extractAndSetFreezeFrame: reused cached frame at ")
                        .append(framePathFile)));
          } else {
            Rect originRect = mediaLayoutInfo.rect;
            // Scale compares the layout rect's longer side with the matching media side; a 540x960
            // rect over 1080x1920 media gives 960 / 1920 = 0.5.
            float previewScale =
                originRect.width() > originRect.height()
                    ? originRect.width() / (float) media.width
                    : originRect.height() / (float) media.height;
            // Capped at 1 so the frame is never requested larger than the media; with 0.5 the
            // request is 540x960.
            float minScale = Math.min(1.0f, previewScale);
            float targetFrameW = media.width * minScale;
            float targetFrameH = media.height * minScale;
            CreativeLogger.logDebug(
                "CameraLayoutMediaDurationStrategy_FreezeFrame",
                StringBuilderCache.buildString(
                    StringBuilderCache.newBuilder()
                        .append("extractAndSetFreezeFrame: frameSize = ")
                        .append(targetFrameW)
                        .append('x')
                        .append(targetFrameH)
                        .append(", mediaLayoutInfo = ")
                        .append(mediaLayoutInfo)));
            // Filled by the frame callback with the decoded bitmap, and left empty if no frame is
            // delivered.
            ValueBox bitmapHolder = new ValueBox();
            int[] timestamps = {frameTimeMs};
            // One timestamp is requested at the scaled size, truncated to int. Any non-zero return
            // is handled as a failure below.
            int retVal =
                VEUtils.getVideoFrames2(
                    resourcePath,
                    timestamps,
                    (int) targetFrameW,
                    (int) targetFrameH,
                    false,
                    new FreezeFrameCaptureProcessor(frameTimeMs, bitmapHolder));
            // On failure the segment keeps the cloned video resource, and the slot is still added
            // to the track afterwards.
            if (retVal != 0) {
              CreativeLogger.logError(
                  "CameraLayoutMediaDurationStrategy_FreezeFrame",
                  StringBuilderCache.buildString(
                      StringBuilderCache.newBuilder()
                          .append("extractAndSetFreezeFrame: failed to extract frame at ")
                          .append(frameTimeMs)
                          .append(", ret = ")
                          .append(retVal)));
            } else {
              // Any Throwable from saving or updating the resource is captured in a ResultFailure
              // rather than propagated, so the slot is added either way.
              try {
                Unit unit = null;
                Bitmap frameBit = (Bitmap) bitmapHolder.element;
                if (frameBit != null) {
                  // The PNG is written before the segment points at it. The bitmap is recycled
                  // only after saving and is then recorded with the crash checker.
                  BitmapComparator.saveBitmap(frameBit, framePathFile);
                  segment.LIZIZ().LJIIIIZZ(framePathFile);
                  segment.LIZIZ().LJIIL(ResourceType.IMAGE);
                  // Unlike the reuse branch, the resource size here is the scaled frame size, e.g.
                  // 540x960.
                  segment.LIZIZ().LJIILIIL((long) targetFrameW);
                  segment.LIZIZ().LJII((long) targetFrameH);
                  frameBit.recycle();
                  BitmapCrashChecker.recordBitmapRecyclePoint(frameBit);
                  CreativeLogger.logDebug(
                      "CameraLayoutMediaDurationStrategy_FreezeFrame",
                      StringBuilderCache.buildString(
                          StringBuilderCache.newBuilder()
                              .append("extractAndSetFreezeFrame: saved new frame to cache at ")
                              .append(framePathFile)));
                  unit = Unit.INSTANCE;
                }
                ResultExtensions.constructor_impl(unit);
              } catch (Throwable e) {
                ResultExtensions.constructor_impl(new ResultFailure(e));
              }
            }
          }
        }
      }
    }
    // Reached whether or not an image was set, so the track gains the freeze slot whenever the
    // earlier null checks pass.
    track.LIZIZ(freezeFrameSlot);
    CreativeLogger.logDebug(
        "CameraLayoutMediaDurationStrategy_FreezeFrame",
        StringBuilderCache.buildString(
            StringBuilderCache.newBuilder()
                .append("freezeToTargetDuration: added freeze frame for ")
                .append(durationNeeded)
                .append("us, cost = ")
                .append(System.currentTimeMillis() - costTime)
                .append("ms")));
    track.setDuration(duration);
  }
}
