/*
 * Sync task that mirrors the filters in an edit's NLE model into the publish model and the filter
 * editor UI. collectFilters runs first. It notifies the session's listeners of the new model,
 * counts distinct slots, keeps the first slot's composer filter, stores non-empty resource paths
 * and captures the selection state, then raises hasPendingFilter. applyFilterSelection consumes
 * that state, so calling it before collectFilters does nothing. The preview and filter APIs come
 * from the DI container through property delegates.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEFilter;
import com.bytedance.ies.nle.editor_jni.NLENode;
import com.bytedance.ies.nle.editor_jni.NLEResourceNode;
import com.bytedance.ies.nle.editor_jni.NLESegmentComposerFilter;
import com.bytedance.ies.nle.editor_jni.NLESegmentFilter;
import com.bytedance.ies.nle.editor_jni.NLETrack;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.ss.android.ugc.aweme.filter.FilterBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import kotlin.Unit;

public final class FilterEditTask implements DataSyncTask, DiContainerOwner {
   /**
    * Descriptors passed to the delegates' getValue: index 0 goes with editPreviewApiDelegate and
    * index 1 with editFilterApiDelegate.
    */
   public static final BoundProperty<Object>[] $$delegatedProperties = new BoundProperty[]{new BoundPropertyReference(FilterEditTask.class, "editPreviewApi", "getEditPreviewApi()Lcom/ss/android/ugc/gamora/editor/preview/TiktokEditPreviewApi;", 0), new BoundPropertyReference(FilterEditTask.class, "editFilterApi", "getEditFilterApi()Lcom/ss/android/ugc/gamora/editor/filter/core/EditFilterApi;", 0)};
   public final DiContainer diContainer;
   /**
    * Composer filter of the first unique slot. It is set only when collectFilters finds at least
    * one slot, and otherwise keeps its earlier value.
    */
   public NLESegmentComposerFilter composerFilter;
   /**
    * Set by collectFilters and cleared only by the non-applying path of applyFilterSelection, so
    * that path acts once per collection.
    */
   public boolean hasPendingFilter;
   public FilterSelectionState selectionState;
   /**
    * Count of slots that are distinct by node UUID in the last collectFilters run;
    * applyFilterSelection branches on 0, 1 or more.
    */
   public int filterCount;
   public final TaskType9 taskType;
   public final PropertyDelegate3 editPreviewApiDelegate;
   public final PropertyDelegate3 editFilterApiDelegate;

   public FilterEditTask(DiContainer diContainer) {
      this.diContainer = diContainer;
      this.taskType = TaskType9.FILTER_INFO;
      this.editPreviewApiDelegate = DiProvider.provide(diContainer, VideoPublishEditView.class, null);
      this.editFilterApiDelegate = DiProvider.provide(diContainer, EditFilterApi.class, null);
   }

   @Override
   public final void reset() {
   }

   @Override
   public final Object collectFilters(AudioEditState state, EditSnapshot snapshot, SyncTaskContinuation continuation) {
      // Listeners hear of the new model before any filters are read. A null pendant, session or
      // listener just skips that notification.
      EditorStatePendant pendant = (EditorStatePendant) ((EditPreviewApi2) this.editPreviewApiDelegate.getValue(this, $$delegatedProperties[0])).getEditorStateLiveData().getValue();
      if (pendant != null) {
         EditorSession session = NleModelProvider.resolve(pendant);
         if (session != null) {
            EditModelListener listener = session.getPrimaryListener();
            if (listener != null) {
               listener.onModelChanged(snapshot.nleModel);
            }

            listener = session.getSecondaryListener();
            if (listener != null) {
               listener.onModelChanged(snapshot.nleModel);
            }
         }
      }

      ArrayList<String> resourcePaths = new ArrayList<>();
      SyncNode syncNode = state.syncNode;
      // A missing node or missing lists fall back to EmptyItems.INSTANCE, so the loops below run
      // over an empty list rather than null.
      List slots = syncNode != null && syncNode.slots != null ? syncNode.slots : EmptyItems.INSTANCE;
      List tracks = syncNode != null && syncNode.tracks != null ? syncNode.tracks : EmptyItems.INSTANCE;

      ArrayList trackSlots = new ArrayList<>();
      for (NLETrack track : (List<NLETrack>) tracks) {
         ListUtils14.addAll(track.LJIILLIIL(), trackSlots);
      }

      // Slots of all tracks plus the extra slots, each node counted once
      List merged = ListUtils17.plus(trackSlots, slots);
      HashSet seenIds = new HashSet<>();
      ArrayList uniqueSlots = new ArrayList<>();
      for (Object item : merged) {
         // HashSet.add is false for a UUID already seen, so only the first occurrence is kept.
         // Track slots [A,B] plus extra slots [B,C] give [A,B,C] and a filterCount of 3.
         if (seenIds.add(((NLENode) item).getUUID())) {
            uniqueSlots.add(item);
         }
      }

      this.filterCount = uniqueSlots.size();
      if (this.filterCount >= 1) {
         NLETrackSlot first = (NLETrackSlot) ListUtils17.first(uniqueSlots);
         this.composerFilter = NLESegmentComposerFilter.LJIILJJIL(first != null ? first.LJIJJLI() : null);
      }

      for (NLETrackSlot slot : (ArrayList<NLETrackSlot>) uniqueSlots) {
         NLESegmentFilter filter;
         // A slot with a part filter takes its composer filter from the color filter's LIZJ, and
         // any other slot uses its own LJIJJLI. A null at either step skips the slot.
         if (TrackUtils.hasPartFilter(slot)) {
            NLEFilter colorFilter = TrackUtils.findColorFilter(slot);
            if (colorFilter == null) {
               continue;
            }

            filter = NLESegmentComposerFilter.LJIILJJIL(colorFilter.LIZJ());
            if (filter == null) {
               continue;
            }
         } else {
            filter = NLESegmentComposerFilter.LJIILJJIL(slot.LJIJJLI());
            if (filter == null) {
               continue;
            }
         }

         NLEResourceNode resource = filter.LJI();
         String path;
         // A missing resource or path becomes an empty string, which the length check below drops.
         if (resource == null || (path = resource.LIZJ()) == null) {
            path = "";
         }

         if (path.length() > 0) {
            resourcePaths.add(path);
         }
      }

      // The list is set even when no path was found.
      snapshot.publishModel.getEditorProModel().setFilterResourcePaths(resourcePaths);
      this.selectionState = FilterStateExtractor.extractState(snapshot.nleModel);
      this.hasPendingFilter = true;
      return Unit.INSTANCE;
   }

   @Override
   public final Object syncWithTimeLog(AudioEditState state, EditSnapshot snapshot, boolean forceSync, DispatchSyncTaskDataContinuation continuation) {
      return TimedSyncRunner.syncTaskWithTimeLog(this, state, snapshot, forceSync, continuation);
   }

   /**
    * Returns false on every path; its effect is on the publish model and the filter UI, and only
    * while hasPendingFilter is set.
    */
   @Override
   public final boolean applyFilterSelection(EditSnapshot snapshot, NormalEditData editData) {
      if (!this.hasPendingFilter) {
         return false;
      }

      // While applying, only the publish model changes and hasPendingFilter stays set. Exactly one
      // filter copies the selection, and any other count clears it.
      if (editData.isApplying) {
         if (this.filterCount == 1) {
            FilterSelectionState state = this.selectionState;
            if (state == null) {
               return false;
            }

            // Selection fields are written before the filter, bean and store checks, so an early
            // return still leaves them set but skips the intensity.
            snapshot.publishModel.setSelectedFilterId(state.filterId);
            snapshot.publishModel.setSelectedFilterLabel(state.filterLabel);
            snapshot.publishModel.setSelectedFilterCategoryKey(state.categoryKey);
            NLESegmentComposerFilter filter = this.composerFilter;
            if (filter == null) {
               return false;
            }

            FilterBean bean = ComposerFilterBeans.resolveFilterBean(filter);
            if (bean == null) {
               return false;
            }

            FilterIntensityStore store = (FilterIntensityStore) ((EditPreviewApi2) this.editPreviewApiDelegate.getValue(this, $$delegatedProperties[0])).getIntensityMapLiveData().getValue();
            if (store == null) {
               return false;
            }

            FilterStore filterStore = (FilterStore) ((EditPreviewApi2) this.editPreviewApiDelegate.getValue(this, $$delegatedProperties[0])).getFilterStoreLiveData().getValue();
            if (filterStore != null) {
               // The stored integer intensity is scaled to a fraction: a stored 75 becomes 0.75F.
               snapshot.publishModel.setSelectedFilterIntensity((float) store.readIntensity(bean, filterStore) / 100);
            }

            return false;
         }

         // Zero or several filters have no single selection, so id, label and category are
         // cleared.
         snapshot.publishModel.setSelectedFilterId(null);
         snapshot.publishModel.setSelectedFilterLabel(null);
         snapshot.publishModel.setSelectedFilterCategoryKey(null);
         return false;
      }

      // The flag is cleared before the switch, so a null filter or bean in case 1 returns with the
      // flag already consumed and skips the selection copy below.
      this.hasPendingFilter = false;
      // Zero filters and several filters both call setNoneSelected(false); only the single-filter
      // case selects a specific bean.
      switch (this.filterCount) {
      case 0:
         ((EditFilterApi) this.editFilterApiDelegate.getValue(this, $$delegatedProperties[1])).setNoneSelected(false);
         break;
      case 1:
         NLESegmentComposerFilter filter = this.composerFilter;
         if (filter == null) {
            return false;
         }

         FilterBean bean = ComposerFilterBeans.resolveFilterBean(filter);
         if (bean == null) {
            return false;
         }

         // The bean is recorded as FILTER_STATE_DOWNLOAD_SUCCESS with its file path and folder,
         // and then selected through the filter API.
         ServiceLocator30.getInstance().getFilterManager().getStateManager().updateStates(Collections.singletonList(new FilterStateInfo(bean.getId(), FilterState5.FILTER_STATE_DOWNLOAD_SUCCESS, bean.getFilterFilePath(), bean.getFilterFolder())));
         ((EditFilterApi) this.editFilterApiDelegate.getValue(this, $$delegatedProperties[1])).selectFilter(new FilterBeanOp(true, bean, true, null, true, 8), false, null, true);
         break;
      default:
         ((EditFilterApi) this.editFilterApiDelegate.getValue(this, $$delegatedProperties[1])).setNoneSelected(false);
      }

      FilterSelectionState state = this.selectionState;
      if (state != null) {
         snapshot.publishModel.setSelectedFilterId(state.filterId);
         snapshot.publishModel.setSelectedFilterLabel(state.filterLabel);
         snapshot.publishModel.setSelectedFilterCategoryKey(state.categoryKey);
      }

      return false;
   }

   @Override
   public final boolean isTrackSupported(NLETrack track) {
      return TrackUtils.isFilterTrack(track);
   }

   @Override
   public final boolean isEnabled() {
      return true;
   }

   @Override
   public final Object onSyncDataAsync(AudioEditState state, EditSnapshot snapshot, CoroutineContinuation<? super Unit> continuation) {
      return Unit.INSTANCE;
   }

   @Override
   public final boolean isSlotSupported(NLETrack track, NLETrackSlot slot) {
      // A slot qualifies if TrackUtils accepts it as valid or if it carries a part filter,
      // matching the two paths in collectFilters.
      return TrackUtils.isValidSlot(slot) || TrackUtils.hasPartFilter(slot);
   }

   @Override
   public final DiContainer getDiContainer() {
      return this.diContainer;
   }

   @Override
   public final TaskType9 getTaskType() {
      return this.taskType;
   }
}
