/*
 * Writes the panel's per-clip start and end times back onto the slots of the current track, as an
 * EditorRestoreAction bound to one slot index. applyAdjustments deep-clones the track before
 * touching it. It then walks the live slots in order and pairs each with the entry at the same
 * index in panel.adjustModel.clipTimes and in the clone. After the loop it tags the track, commits
 * the panel model and commits the editor. getSlotPair reports the slot at slotIndex, and
 * restoreState extends the base restore by clearing TrackStateCache again.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLESegmentAudio;
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo;
import com.bytedance.ies.nle.editor_jni.NLETrack;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.bytedance.ies.nle.editor_jni.VecNLETrackSlotSPtr;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.gamora.editorpro.bottom.panel.NleClipTimeAdjustData;

import java.util.AbstractList;
import java.util.LinkedHashMap;

import kotlin.Pair;

public final class ClipRangeAdjuster extends EditorRestoreAction {
   public final VideoAdjustPanel panel;
   public final int slotIndex;

   public ClipRangeAdjuster(EditorTrackController controller, VideoAdjustPanel panel, int slotIndex) {
      super(controller);
      this.panel = panel;
      this.slotIndex = slotIndex;
   }

   @Override
   public final Pair<NLETrackSlot, Long> getSlotPair() {
      EditorContext editorContext = this.panel.getPlayerComponent();
      if (editorContext != null) {
         NLETrack track = editorContext.getCurrentTrack();
         if (track != null) {
            NLETrackSlot slot = track.LJIILJJIL(this.slotIndex);
            if (slot != null) {
               // The paired time is the slot's start time plus 1000; a slot starting at 5000
               // yields (slot, 6000).
               Long time = slot.getStartTime() + 1000L;
               return new Pair<>(slot, time);
            }
         }
      }
      // Null is returned when the panel has no editor context, the context has no current track,
      // or LJIILJJIL gives no slot for slotIndex.
      return null;
   }

   @Override
   public final void showConsoleTime(Pair<? extends NLETrackSlot, Long> pair) {
      PreviewPanelApi dataSource = this.panel.getDataSource();
      if (dataSource != null) {
         dataSource.setVisibility(0);
      }
   }

   @Override
   public final boolean applyAdjustments(EditorContext editorContext) {
      // Untouched copy of the track, used to carry slot state over
      NLETrack trackCopy = NLETrack.LJI(editorContext.getCurrentTrack().deepClone());
      // originalSlots stays null when the clone yields no track, and the loop then skips carrying
      // slot state over.
      VecNLETrackSlotSPtr originalSlots;
      if (trackCopy != null) {
         originalSlots = trackCopy.LJIIZILJ();
      } else {
         originalSlots = null;
      }

      NLETrack track = editorContext.getCurrentTrack();
      // Every return path in this method returns false, including this early exit, so
      // EditorRestoreAction.restoreSession always follows it with
      // EditorUtils.commit(editorContext, false).
      if (!track.LJIIJJI()) {
         return false;
      }
      AbstractList slots = track.LJIIZILJ();
      VideoAdjustPanel panel = this.panel;
      int index = 0;
      boolean changed = false;
      for (Object item : slots) {
         int nextIndex = index + 1;
         // index only goes negative if the int counter overflows past Integer.MAX_VALUE slots, and
         // the helper reports that as an index overflow.
         if (index < 0) {
            CollectionChecks.throwIndexOverflow();
            throw null;
         }

         NLETrackSlot slot = (NLETrackSlot) item;
         // The segment is obtained by passing the slot's LJIJJLI value to NLESegmentVideo.LJJIIZ,
         // and its result is typed as NLESegmentAudio.
         NLESegmentAudio segment = NLESegmentVideo.LJJIIZ(slot.LJIJJLI());
         ClipAdjustModel adjustModel = panel.adjustModel;
         // Slots past the end of clipTimes keep their times but still get the state copy below.
         if (index < adjustModel.clipTimes.size()) {
            NleClipTimeAdjustData data = ListProtector.get(adjustModel.clipTimes, index);
            boolean startChanged;
            // LJJIIJ is called only when LJIJ differs from the panel's start time, and
            // startChanged records that the value was rewritten.
            if (segment.LJIJ() != data.getStartTime()) {
               segment.LJJIIJ(data.getStartTime());
               startChanged = true;
            } else {
               startChanged = false;
            }

            // changed is never reset inside the loop, so a single rewritten start or end value in
            // any slot makes the whole pass commit with the ADJUST_CLIPS action.
            if (segment.LJIIZILJ() != data.getEndTime()) {
               segment.LJJIII(data.getEndTime());
               changed = true;
            } else if (startChanged) {
               changed = true;
            }
         }

         if (originalSlots != null) {
            // The same index lines up a live slot with its clone because the clone was taken
            // before any edits in this pass.
            NLETrackSlot originalSlot = originalSlots.get(index);
            if (originalSlot != null) {
               // copySlotState runs only when the original slot's LJIJJ collection is non-empty,
               // while restoreMark depends separately on TimelineQueries.isMarked.
               if (originalSlot.LJIJJ().size() > 0) {
                  editorContext.getSlotEditor().copySlotState(slot, originalSlot);
               }

               if (TimelineQueries.isMarked(originalSlot)) {
                  editorContext.getSlotEditor().restoreMark(slot);
               }
            }
         }

         index = nextIndex;
      }

      // The extra is written once; later passes find it already present and leave it as it is.
      if (!track.hasExtra("track_extra_is_adjust_range")) {
         track.setExtra("track_extra_is_adjust_range", "true");
      }

      this.panel.commitModel();
      if (changed) {
         // The panel model is committed first, and the editor commit then carries an ActionMsg
         // named by MoveActionType.ADJUST_CLIPS.
         EditorUtils.commitWithAction(editorContext, ModelConverter.wrap(new ActionMsg(MoveActionType.ADJUST_CLIPS.getNameId(), null, null, null, null, 30)));
         return false;
      }

      EditorUtils.commit(editorContext, false);
      return false;
   }

   @Override
   public final void restoreState() {
      // The base class clears the cache only when an editor context exists, so the extra clear
      // here also covers the case with no context.
      super.restoreState();
      ((LinkedHashMap) TrackStateCache.INSTANCE.map).clear();
   }
}
