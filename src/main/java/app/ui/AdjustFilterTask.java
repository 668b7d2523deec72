/*
 * Syncs the resource paths of adjust filters into the editor pro model when a project is loaded.
 * onSyncData first gathers the segments in the slots of the holder's tracks. It separately gathers
 * the adjust filters attached to the holder's slots and keeps only filter segments also found
 * among those track segments. It then stores their resource paths. A slot is supported when it
 * carries any adjust filter, track support is delegated to TrackUtils, and canApply is always
 * false.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEFilter;
import com.bytedance.ies.nle.editor_jni.NLENode;
import com.bytedance.ies.nle.editor_jni.NLEResourceNode;
import com.bytedance.ies.nle.editor_jni.NLESegment;
import com.bytedance.ies.nle.editor_jni.NLESegmentFilter;
import com.bytedance.ies.nle.editor_jni.NLETrack;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.bytedance.ies.nle.editor_jni.VecNLEFilterSPtr;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;

public final class AdjustFilterTask implements EditTaskExtras {
   public final TaskType taskType;

   public AdjustFilterTask() {
      this.taskType = TaskType.ADJUST_FILTER;
   }

   @Override
   public void reset() {
   }

   @Override
   public Object onSyncData(LoadContext loadContext, EditState state, SyncOptions options) {
      // A missing holder or a null list becomes an empty list, so the model then receives an empty
      // path list instead of the update being skipped.
      TrackHolder holder = loadContext.trackHolder;
      List videoTracks = holder != null ? holder.tracks : null;
      if (videoTracks == null) {
         videoTracks = EmptyList.INSTANCE;
      }

      List slots = holder != null ? holder.slots : null;
      if (slots == null) {
         slots = EmptyList.INSTANCE;
      }

      // A linked set stores a path shared by several filters once, in first-seen order.
      HashSet<String> resourcePaths = new LinkedHashSet<>();

      ArrayList<NLETrackSlot> trackSlots = new ArrayList<>();
      // Every slot of every track is collected only to build the segment list for the intersection
      // below.
      for (NLETrack track : (List<NLETrack>) videoTracks) {
         IterableUtils.addAll(track.LJIILLIIL(), trackSlots);
      }

      ArrayList<NLESegment> segments = new ArrayList<>();
      for (NLETrackSlot slot : trackSlots) {
         NLESegment segment = slot.LJIJJLI();
         if (segment != null) {
            segments.add(segment);
         }
      }

      ArrayList<NLEFilter> filters = new ArrayList<>();
      // Filters come from holder.slots, not from the track slots gathered above.
      for (NLETrackSlot slot : (List<NLETrackSlot>) slots) {
         IterableUtils.addAll(slot.LJIJI(), filters);
      }

      ArrayList<NLEFilter> adjustFilters = new ArrayList<>();
      for (NLEFilter filter : filters) {
         if (TrackUtils.isAdjustFilter(filter)) {
            adjustFilters.add(filter);
         }
      }

      ArrayList<NLESegmentFilter> segmentFilters = new ArrayList<>();
      for (NLEFilter filter : adjustFilters) {
         NLESegmentFilter segmentFilter = filter.LIZJ();
         if (segmentFilter != null) {
            segmentFilters.add(segmentFilter);
         }
      }

      // only adjust filters whose segment also belongs to a slot of the tracks
      for (Object element : ListUtils.intersect(segmentFilters, segments)) {
         NLESegmentFilter segmentFilter = NLESegmentFilter.LJ((NLENode) element);
         if (segmentFilter != null) {
            NLEResourceNode resourceNode = segmentFilter.LJI();
            if (resourceNode != null) {
               String path = resourceNode.LIZJ();
               if (path != null) {
                  resourcePaths.add(path);
               }
            }
         }
      }

      // The list is replaced on every sync, so paths from an earlier load do not linger.
      state.editorContext.getEditorProModel().setAdjustFilterResourcePaths(new ArrayList<>(resourcePaths));
      return Unit.INSTANCE;
   }

   /**
    * All work happens synchronously in onSyncData, and this async hook returns Unit at once.
    */
   @Override
   public Object onSyncDataAsync(LoadContext loadContext, EditState state, Continuation<? super Unit> continuation) {
      return Unit.INSTANCE;
   }

   @Override
   public Object syncWithTimeLog(LoadContext loadContext, EditState state, boolean flag, TimedSyncCallback callback) {
      // Runs this task's sync through TimedSyncRunner, passing flag and callback on unchanged.
      return TimedSyncRunner.syncTaskWithTimeLog(this, loadContext, state, flag, callback);
   }

   @Override
   public boolean canApply(EditState state, ApplyState applyState) {
      return false;
   }

   @Override
   public boolean isEnabled() {
      return true;
   }

   @Override
   public boolean isSlotSupported(NLETrack nleTrack, NLETrackSlot slot) {
      // Returns on the first adjust filter found. A slot with no filters, or with only other
      // filters, is unsupported.
      VecNLEFilterSPtr filters = slot.LJIJI();
      if (!filters.isEmpty()) {
         Iterator<NLEFilter> iterator = filters.iterator();

         while (iterator.hasNext()) {
            if (TrackUtils.isAdjustFilter(iterator.next())) {
               return true;
            }
         }
      }

      return false;
   }

   @Override
   public boolean isTrackSupported(NLETrack nleTrack) {
      return TrackUtils.isAdjustFilterTrack(nleTrack);
   }

   @Override
   public TaskType getTaskType() {
      return this.taskType;
   }
}
