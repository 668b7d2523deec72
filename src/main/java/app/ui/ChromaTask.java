/*
 * Collects the chroma effects used by the holder's slots and stores them, deduplicated, as
 * EditorProEffectInfo items in the editor pro model. onSyncData walks each slot's LJIILLIIL
 * entries down to their resource nodes. It keeps nodes with both a non-empty LIZLLL and a
 * non-empty LIZJ and builds one info per node. A slot is supported when its LJIILLIIL list is
 * non-empty. Tracks are never supported, so this task is driven by slots alone, and canApply is
 * always false.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEChromaChannel;
import com.bytedance.ies.nle.editor_jni.NLEResourceNode;
import com.bytedance.ies.nle.editor_jni.NLESegmentChromaChannel;
import com.bytedance.ies.nle.editor_jni.NLETrack;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.ss.android.ugc.aweme.creative.model.editorpro.EditorProEffectInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ChromaTask implements EditTaskExtras {
   public final boolean enabled = true;
   public final TaskType taskType;

   public ChromaTask() {
      this.taskType = TaskType.CHROMA;
   }

   @Override
   public void reset() {
   }

   @Override
   public Object onSyncData(LoadContext loadContext, EditState value, SyncOptions options) {
      TrackHolder trackHolder = loadContext.trackHolder;
      ArrayList items;
      // A null holder, null slots or a null linked set each yield an empty list, so the model's
      // chroma list is overwritten on every sync.
      if (trackHolder != null) {
         List<NLETrackSlot> slots = trackHolder.slots;
         if (slots != null) {
            ArrayList channels = new ArrayList();

            for (NLETrackSlot slot : slots) {
               IterableUtils.addAll(slot.LJIILLIIL(), channels);
            }

            ArrayList arrayList = new ArrayList();
            for (Object nle : channels) {
               NLEChromaChannel channel = (NLEChromaChannel) nle;
               // Null entries, and entries lacking a segment or resource node, are dropped one
               // level at a time.
               if (channel != null) {
                  NLESegmentChromaChannel segmentChromaChannel = channel.LIZJ();
                  if (segmentChromaChannel != null) {
                     NLEResourceNode resourceNode = segmentChromaChannel.LJFF();
                     if (resourceNode != null) {
                        arrayList.add(resourceNode);
                     }
                  }
               }
            }

            ArrayList effectInfos = new ArrayList();
            for (Object node : arrayList) {
               NLEResourceNode it = (NLEResourceNode) node;
               // skip effects without an id or a resource path
               String resourceId = it.LIZLLL();
               if (resourceId != null && resourceId.length() != 0) {
                  String path = it.LIZJ();
                  if (path != null && path.length() != 0) {
                     // The info takes LIZLLL, LJ and LIZJ in that order. Only the first and third
                     // are checked for emptiness, and LJ is passed unchecked.
                     EditorProEffectInfo editorProEffectInfo = new EditorProEffectInfo(it.LIZLLL(), it.LJ(), it.LIZJ());
                     effectInfos.add(editorProEffectInfo);
                  }
               }
            }

            // drop duplicate effects, keeping their order
            Set set = ListUtils.toLinkedSet(effectInfos);
            if (set != null) {
               items = new ArrayList(set);
            } else {
               items = new ArrayList();
            }

         } else {
            items = new ArrayList();
         }
      } else {
         items = new ArrayList();
      }

      value.editorContext.getEditorProModel().setChromaEffects(items);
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
      // Only the slot is examined. Any entry in its LJIILLIIL list makes the slot supported.
      return !slot.LJIILLIIL().isEmpty();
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
