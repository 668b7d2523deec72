/*
 * Reacts to filter panel events in an image edit scene. Selecting a filter toggles the preview
 * panels. Applying one logs a filter-select event with a computed intensity and a category name,
 * then saves a draft. Under a feature gate, applying also copies the filter's id, label, resource
 * id and intensity into the edit model. A category click caches its name, and later application
 * logs use that name instead of looking up the category.
 */
package app.ui;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.ss.android.ugc.aweme.filter.FilterBean;
import com.ss.android.ugc.aweme.image.ui.ImageEditRootScene;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoEditPageUtils;
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryResponse;

public final class FilterEventHandler implements FilterEventListener {
    public final ImageEditRootScene scene;
    /**
     * Last category name received by onResourceChanged. It is null until one arrives, and while
     * null, onFilterApplied looks the category up instead.
     */
    public String cachedFilterId;

    public FilterEventHandler(ImageEditRootScene scene) {
        this.scene = scene;
    }

    @Override
    public void onFilterSelected(boolean fromTab, FilterBean filterBean) {
        if (this.scene.editPreviewApi != null) {
            // A pick from a tab hides the panels and any other pick shows them; the second flag is
            // always false.
            boolean visible = !fromTab;
            this.scene.editPreviewApi.updatePanelVisibility(visible, false, visible, visible);
        }
    }

    @Override
    public void onFilterApplied(FilterBeanOp filterBeanOp, boolean fromSlide, final Context context) {
        FilterBean filterBean;
        // The sentinel -1.0 marks an intensity that was not computed, and it is passed to the log
        // unchanged.
        float filterValue;
        if (filterBeanOp != null) {
            filterBean = filterBeanOp.filter;
            if (filterBean != null) {
                // When editPreviewApi or either of its current values is missing, no intensity
                // value is computed.
                EditPreviewApi previewApi = this.scene.editPreviewApi;
                LiveData<FilterIntensityStore> storeLive = previewApi != null ? previewApi.getFilterIntensities() : null;
                FilterIntensityStore store = storeLive != null ? storeLive.getValue() : null;
                LiveData<FilterParams2> paramsLive = previewApi != null ? previewApi.getFilterParams() : null;
                FilterParams2 aVar = paramsLive != null ? paramsLive.getValue() : null;
                if (store != null && aVar != null) {
                    // Raw stored intensity for this filter under the current params;
                    // FilterValueCalculator converts it into the logged value.
                    int b = store.getIntensity(filterBean, aVar);
                    filterValue = FilterValueCalculator.computeValue(filterBean, b, aVar);
                } else {
                    filterValue = -1.0f;
                }
            } else {
                filterValue = -1.0f;
            }
        } else {
            filterBean = null;
            filterValue = -1.0f;
        }
        // Logging needs both a filter and a context. A null filterBeanOp leaves filterBean null,
        // so the dereference of filterBeanOp below is never reached in that case.
        if (filterBean != null && context != null) {
            String str = this.cachedFilterId;
            if (str == null) {
                // Fall back to the name of the category that contains this filter
                EffectCategoryResponse response = FilterCategoryResolver.findCategory(filterBean,
                        ToolsServiceProvider.get().getFilterService().getFilterSource().getCategoryList());
                // A missing category, or a category without a name, logs an empty string.
                if (response != null) {
                    str = response.getName();
                    if (str == null) {
                        str = "";
                    }
                } else {
                    str = "";
                }
            }
            // Source label precedence: auto-use wins over slide, and slide wins over click; for
            // example, isAutoUse false with fromSlide true gives "slide".
            EditModelHolder3.logFilterSelect(this.scene.editModel,
                    filterBeanOp.isAutoUse ? "anchor_auto_apply" : fromSlide ? "slide" : "click",
                    filterBean.getEnName(), filterBean.getId(), str, filterValue,
                    filterBean.getCategoryKey());
        }
        // The draft is saved on every application, including a null filter or a skipped log.
        DraftCreationApi draftCreationApi = this.scene.draftCreationApi;
        if (draftCreationApi != null) {
            draftCreationApi.putDraftCreation(false);
        }

        // The model fields change only when the gate is on and the model is neither a music layout
        // nor normal content.
        if (FeedFeatureGate.isEnabled() &&
                !MusicLayoutUtils.isMusicLayout(this.scene.editModel) &&
                !VideoEditPageUtils.isNormalContent(this.scene.editModel)) {
            if (filterBean != null) {
                EditPreviewApi intensityApi = this.scene.editPreviewApi;
                LiveData<FilterIntensityStore> intensityData =
                        intensityApi != null ? intensityApi.getFilterIntensities() : null;
                FilterIntensityStore intensities = intensityData != null ? intensityData.getValue() : null;
                if (intensities != null) {
                    EditPreviewApi paramsApi = this.scene.editPreviewApi;
                    LiveData<FilterParams2> paramsData = paramsApi != null ? paramsApi.getFilterParams() : null;
                    FilterParams2 params = paramsData != null ? paramsData.getValue() : null;
                    // If either the intensity store or the params is missing, the model keeps its
                    // previous selection.
                    if (params != null) {
                        String id = filterBean.getId();
                        this.scene.editModel.setSelectedFilterId(id);
                        this.scene.editModel.setSelectedFilterLabel(filterBean.getEnName());
                        String resId = filterBean.getResId();
                        this.scene.editModel.setSelectedFilterResId(resId);
                        int v = intensities.getIntensity(filterBean, params);
                        // Intensity is stored as a fraction of 100, so 75 becomes 0.75.
                        this.scene.editModel.setSelectedFilterIntensity(v / 100f);
                    }
                }
            } else {
                // Clearing the filter blanks the id, label and resource id but leaves the stored
                // intensity as it was.
                this.scene.editModel.setSelectedFilterId("");
                this.scene.editModel.setSelectedFilterLabel("");
                this.scene.editModel.setSelectedFilterResId("");
            }
        }
    }

    @Override
    public void onResourceChanged(String categoryName, String categoryKey) {
        // Later onFilterApplied logs use this name as the category.
        this.cachedFilterId = categoryName;
        EditModelHolder3.logFilterCategoryClick(this.scene.editModel, categoryName, categoryKey);
    }

    @Override
    public void onIntensityChanged(float intensity, boolean fromUser) {
        // Only user-driven intensity changes save the draft; other changes do not.
        if (fromUser) {
            DraftCreationApi draftCreationApi = this.scene.draftCreationApi;
            if (draftCreationApi != null) {
                draftCreationApi.putDraftCreation(false);
            }
        }
    }
}
