/*
 * Syncs the filter editor UI and the publish model's selected-filter fields from the composer
 * filters in a holder's NLE model. prepareSync, prepareSyncRetry and render all follow the same
 * path. Nothing changes unless the holder has both an NLE model and a publish model and
 * FilterTrackChecker.shouldEnableFilter passes. The filter count picks the UI call, and then the
 * selection state is extracted from the holder's model and copied over.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.bytedance.ies.nle.editor_jni.NLESegmentComposerFilter;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.filter.FilterBean;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModelKt;

import java.util.Collections;
import java.util.List;

public final class FilterModelSyncer implements EditSyncTask, DiContainerOwner {
   public static final BoundProperty<Object>[] $$delegatedProperties = new BoundProperty[]{new BoundPropertyReference(FilterModelSyncer.class,
      "editFilterApi", "getEditFilterApi()Lcom/ss/android/ugc/gamora/editor/filter/core/EditFilterApi;", 0)};
   public static final FilterStateExtractor EXTRACTOR = new FilterStateExtractor();
   /**
    * Resolved from the DI container; $$delegatedProperties[0] is the descriptor passed to its
    * getValue.
    */
   public final PropertyDelegate3 editFilterApiDelegate;
   public final DiContainer diContainer;

   public FilterModelSyncer(DiContainer diContainer) {
      this.diContainer = diContainer;
      this.editFilterApiDelegate = DiProvider.provide(diContainer, EditFilterApi.class, null);
   }

   @Override
   public final void prepareSync(EditModelHolder2 holder) {
      this.render(holder);
   }

   @Override
   public final void prepareSyncRetry(EditModelHolder2 holder) {
      this.render(holder);
   }

   @Override
   public final void render(EditModelHolder2 holder) {
      NLEModel model = holder.getNleModel();
      if (model != null) {
         VideoPublishEditModel publishModel = holder.publishEditModel;
         if (publishModel != null) {
            if (!FilterTrackChecker.shouldEnableFilter(publishModel, model)) {
               return;
            }

            List<NLESegmentComposerFilter> composerFilters = TrackUtils.getComposerFilters(model);
            // Zero filters call setNoneSelected(true), while several filters call
            // setNoneSelected(false). FilterEditTask uses false for both of these cases.
            switch (composerFilters.size()) {
            case 0:
               ((EditFilterApi) this.editFilterApiDelegate.getValue(this, $$delegatedProperties[0])).setNoneSelected(true);
               break;
            case 1:
               FilterBean bean = ComposerFilterBeans.resolveFilterBean(ListProtector.get(composerFilters, 0));
               // An unresolved bean returns early, so neither the UI selection nor the publish
               // model's fields are updated.
               if (bean == null) {
                  return;
               }

               // Registers the bean as downloaded, with its file path and folder, before selecting
               // it.
               ServiceLocator30.getInstance().getFilterManager().getStateManager().updateStates(Collections.singletonList(new FilterStateInfo(bean.getId(), FilterState5.FILTER_STATE_DOWNLOAD_SUCCESS, bean.getFilterFilePath(), bean.getFilterFolder())));
               ((EditFilterApi) this.editFilterApiDelegate.getValue(this, $$delegatedProperties[0])).selectFilter(new FilterBeanOp(true, bean, true, null, true, 8), false, null, true);
               break;
            default:
               ((EditFilterApi) this.editFilterApiDelegate.getValue(this, $$delegatedProperties[0])).setNoneSelected(false);
            }

            // The copy reads the model and the publish model from the holder again, and it skips
            // quietly if either is now null.
            NLEModel currentModel = holder.getNleModel();
            if (currentModel != null) {
               VideoPublishEditModel editModel = holder.publishEditModel;
               if (editModel != null) {
                  FilterSelectionState state = FilterStateExtractor.extractState(currentModel);
                  editModel.setSelectedFilterId(state.filterId);
                  editModel.setSelectedFilterLabel(state.filterLabel);
                  editModel.setSelectedFilterCategoryKey(state.categoryKey);
               }
            }

         }
      }
   }

   @Override
   public final DiContainer getDiContainer() {
      return this.diContainer;
   }

}
