/*
 * Stores the resource node of the first stroke of each slot's AI matting in the editor pro model,
 * as deduplicated EditorProEffectInfo items. onSyncData reads LJIILIIL of each holder slot and
 * passes its LIZIZ through NLESegmentAIMatting.LIZLLL. It then takes the first entry of LJIIJJI
 * and that entry's LIZ node. Slot support is decided by TrackUtils.hasMattingStroke, tracks are
 * never supported, and canApply is always false.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEAIMatting;
import com.bytedance.ies.nle.editor_jni.NLEMattingStroke;
import com.bytedance.ies.nle.editor_jni.NLEResourceNode;
import com.bytedance.ies.nle.editor_jni.NLESegmentAIMatting;
import com.bytedance.ies.nle.editor_jni.NLETrack;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.ss.android.ugc.aweme.creative.model.editorpro.EditorProEffectInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class CutoutStrokeTask implements EditTaskExtras {
   public final boolean enabled = true;
   public final TaskType taskType;

   public CutoutStrokeTask() {
      this.taskType = TaskType.VIDEO_CUTOUT_STROKE;
   }

   @Override
   public void reset() {
   }

   @Override
   public Object onSyncData(LoadContext loadContext, EditState value, SyncOptions options) {
      TrackHolder trackHolder = loadContext.trackHolder;
      ArrayList items;
      // Without a holder or slot list the model still receives an empty list, which replaces any
      // earlier stroke effects.
      if (trackHolder != null) {
         List<NLETrackSlot> slots = trackHolder.slots;
         if (slots != null) {
            ArrayList<NLEResourceNode> arrayList = new ArrayList<>();
            for (NLETrackSlot slot : slots) {
               NLEAIMatting aiMatting = slot.LJIILIIL();
               // A slot without matting passes null to LIZLLL, and the result is null-checked
               // before use.
               NLESegmentAIMatting matting = NLESegmentAIMatting.LIZLLL(aiMatting != null ? aiMatting.LIZIZ() : null);
               if (matting != null) {
                  // only the first stroke of a matting is used
                  NLEMattingStroke stroke = (NLEMattingStroke) ListUtils.getOrNull(0, matting.LJIIJJI());
                  // An empty stroke list gives null here, and the slot then adds nothing.
                  if (stroke != null) {
                     NLEResourceNode nleResourceNode = stroke.LIZ();
                     if (nleResourceNode != null) {
                        arrayList.add(nleResourceNode);
                     }
                  }
               }
            }

            // The node count is only a capacity hint and does not limit the list.
            ArrayList arrayList2 = new ArrayList(CollectionUtils.collectionSizeOrDefault(arrayList, 10));
            Iterator<NLEResourceNode> nIterator = arrayList.iterator();
            while (nIterator.hasNext()) {
               NLEResourceNode nleResourceNode = nIterator.next();
               // Unlike the chroma task, no node is filtered for an empty id or path, so every
               // stroke resource becomes an info.
               EditorProEffectInfo editorProEffectInfo = new EditorProEffectInfo(
                       nleResourceNode.LIZLLL(),
                       nleResourceNode.LJ(),
                       nleResourceNode.LIZJ()
               );
               arrayList2.add(editorProEffectInfo);
            }
            // drop duplicate effects, keeping their order
            Set linkedSet = ListUtils.toLinkedSet(arrayList2);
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

      value.editorContext.getEditorProModel().setCutoutStrokeEffects(items);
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
      return TrackUtils.hasMattingStroke(slot);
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
