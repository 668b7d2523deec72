/*
 * Extends a track to a target duration by appending deep clones of its first slot back to back
 * until the target is reached. Each copy gets its own clone of the first slot's node, and is
 * trimmed to the time left, so the last copy may be shorter. The track duration is set to the
 * target only if the loop finishes without an early return.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLENode;
import com.bytedance.ies.nle.editor_jni.NLESegmentAudio;
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo;
import com.bytedance.ies.nle.editor_jni.NLETrack;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;

public final class CameraLayoutLoopDurationStrategy extends BaseDurationStrategy {

  public CameraLayoutLoopDurationStrategy(CameraLayoutDurationContext context) {
    super(context, "CameraLayoutMediaDurationStrategy_Loop");
  }

  @Override
  public final void applyDuration(NLETrack track, long duration) {
    CreativeLogger.logDebug(
        "CameraLayoutMediaDurationStrategy_Loop",
        StringBuilderCache.buildString(
            StringBuilderCache.newBuilder()
                .append("loopToTargetDuration: track = ")
                .append(track.getId())
                .append(", targetDurationUs=")
                .append(duration)
                .append(",  currentDuration = ")
                .append(track.getDuration())));
    NLETrackSlot firstSlot = (NLETrackSlot) CollectionUtils.getItem(0, track.LJIIZILJ());
    if (firstSlot != null) {
      // Copies needed after the first slot, rounded up: a 2,000,000 slot with a 5,000,000 target
      // gives ceil(1.5) = 2. A target no longer than the slot gives zero or less, so nothing
      // changes.
      int segments = (int) Math.ceil(((double) duration - firstSlot.getDuration()) / firstSlot.getDuration());
      if (segments > 0) {
        long currentStartTime = firstSlot.getEndTime();
        // Append copies of the first slot until the target duration is covered.
        for (int i = 0; i < segments; i++) {
          long timeLeft = duration - currentStartTime;
          // Stops once the target is covered; returning here also skips setting the track
          // duration.
          if (timeLeft <= 0L) return;
          NLETrackSlot slotClone = NLETrackSlot.LJIIL(firstSlot.deepClone(true));
          if (slotClone == null) return;
          // The last copy is cut short. With a first slot ending at 2,000,000, the copies span
          // 2,000,000 to 4,000,000 and then 4,000,000 to 5,000,000.
          long slotDuration = Math.min(firstSlot.getDuration(), timeLeft);
          slotClone.setDuration(slotDuration);
          slotClone.setStartTime(currentStartTime);
          long nextStartTime = currentStartTime + slotDuration;
          slotClone.setEndTime(nextStartTime);
          NLENode originalNode = firstSlot.LJIJJLI();
          if (originalNode == null) return;
          NLENode nodeClone = originalNode.deepClone(true);
          if (nodeClone == null) return;
          NLESegmentAudio segment = NLESegmentVideo.LJJIIZ(nodeClone);
          if (segment == null) return;
          // The segment's LJIJ() value is increased by this copy's duration before the segment is
          // attached.
          segment.LJJIII(segment.LJIJ() + slotDuration);
          slotClone.LJJIZ(segment);
          track.LIZIZ(slotClone);
          CreativeLogger.logDebug(
              "CameraLayoutMediaDurationStrategy_Loop",
              StringBuilderCache.buildString(
                  StringBuilderCache.newBuilder()
                      .append("loopToTargetDuration, currentStartTime = ")
                      .append(currentStartTime)
                      .append(", slotDuration = ")
                      .append(slotDuration)));
          currentStartTime = nextStartTime;
        }
        // Only reached when every iteration completes without an early return.
        track.setDuration(duration);
      }
    }
  }
}
