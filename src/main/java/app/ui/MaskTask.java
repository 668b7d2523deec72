/*
 * Builds the deduplicated list of mask effects used by the holder's slots and writes it into the
 * editor pro model. onSyncData flattens each slot's LJIL entries and follows each NLEMask through
 * LIZIZ to the segment's LJFF resource node. It wraps every such node in an EditorProEffectInfo. A
 * slot is supported when its LJIL list is non-empty, no track is supported, and canApply is always
 * false.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEMask;
import com.bytedance.ies.nle.editor_jni.NLEResourceNode;
import com.bytedance.ies.nle.editor_jni.NLESegmentMask;
import com.bytedance.ies.nle.editor_jni.NLETrack;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.ss.android.ugc.aweme.creative.model.editorpro.EditorProEffectInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class MaskTask implements EditTaskExtras {
   public final boolean enabled = true;
   public final TaskType taskType;

   public MaskTask() {
      this.taskType = TaskType.VIDEO_MASK;
   }

   @Override
   public void reset() {
   }

   @Override
   public Object onSyncData(LoadContext loadContext, EditState value, SyncOptions options) {
      TrackHolder trackHolder = loadContext.trackHolder;
      ArrayList items;
      // A missing holder or slot list still sets an empty list, which clears earlier mask effects.
      if (trackHolder != null) {
         List<NLETrackSlot> slots = trackHolder.slots;
         if (slots != null) {
            ArrayList arrayList = new ArrayList();

            for (NLETrackSlot slot : slots) {
               IterableUtils.addAll(slot.LJIL(), arrayList);
            }

            ArrayList resourceNodes = new ArrayList();
            for (Object nle : arrayList) {
               NLEMask nleMask = (NLEMask) nle;
               // A null at any link (mask, segment or resource node) drops that entry.
               if (nleMask != null) {
                  NLESegmentMask segmentMask = nleMask.LIZIZ();
                  if (segmentMask != null) {
                     NLEResourceNode resourceNode = segmentMask.LJFF();
                     if (resourceNode != null) {
                        resourceNodes.add(resourceNode);
                     }
                  }
               }
            }

            ArrayList effectInfos = new ArrayList(CollectionUtils.collectionSizeOrDefault(resourceNodes, 10));
            for (Object node : resourceNodes) {
               NLEResourceNode it = (NLEResourceNode) node;
               // Nodes are wrapped without checking LIZLLL or LIZJ for emptiness, unlike the
               // chroma task.
               EditorProEffectInfo effectInfo = new EditorProEffectInfo(it.LIZLLL(), it.LJ(), it.LIZJ());
               effectInfos.add(effectInfo);
            }
            // drop duplicate effects, keeping their order
            Set linkedSet = ListUtils.toLinkedSet(effectInfos);
            if (linkedSet != null) {
               items = new ArrayList(linkedSet);
            } else {
               items = new ArrayList();
            }

         } else {
            items = new ArrayList();
         }
      } else {
         items = new ArrayList();
      }

      value.editorContext.getEditorProModel().setMaskEffects(items);
      return Unit.INSTANCE;
   }

   @Override
   public Object onSyncDataAsync(LoadContext loadContext, EditState state, Continuation<? super Unit> continuation) {
      return Unit.INSTANCE;
   }

   @Override
   public Object syncWithTimeLog(LoadContext loadContext, EditState state, boolean flag, TimedSyncCallback callback) {
      return TimedSyncRunner.syncTaskWithTimeLog(this, loadContext, state, flag, callback);
   }

   @Override
   public boolean canApply(EditState state, ApplyState applyState) {
      return false;
   }

   @Override
   public boolean isEnabled() {
      return this.enabled;
   }

   @Override
   public boolean isSlotSupported(NLETrack nleTrack, NLETrackSlot slot) {
      // Only the slot is examined. Emptiness of its LJIL list is the whole test.
      return !slot.LJIL().isEmpty();
   }

   @Override
   public boolean isTrackSupported(NLETrack nleTrack) {
      return false;
   }

   @Override
   public TaskType getTaskType() {
      return this.taskType;
   }
}
