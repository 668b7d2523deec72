/*
 * Describes a reviews component to the slash component framework: its name, data spec, cell type,
 * assem class and an optional preloaded card holder. The framework calls these hooks, and the
 * component keeps no state of its own. isEnabled reports false, service supplies nothing and
 * bindComponent does no work.
 */
package app.ui;

import com.ss.android.ugc.aweme.localservice.experiment.SlashComponentUIPreloadExp;
import com.ss.android.ugc.aweme.poi.detail.reviews.PoiDetailReviewsAssem;
import com.ss.android.ugc.aweme.poi.detail.reviews.PoiReviewsCell;
import com.ss.android.ugc.aweme.poi.reviews.PoiReviewsApi;
import com.ss.android.ugc.aweme.slash.component.BaseComponentData;

public final class PoiReviewsComponent implements SlashComponentFactory, SlashComponentProvider {
    @Override
    public final ComponentSpec<PoiReviewsApi.PoiReviewListResponse> getDataSpec() {
        return new PoiReviewsDataSpec();
    }

    @Override
    public final PoiComponentProvider getCardHolder() {
        // A card holder is supplied only when the UI preload experiment enables the poi_review
        // instance; otherwise the result is null.
        return SlashComponentUIPreloadExp.isInstanceEnabled("poi_review") ? new PoiReviewsCellProvider() : null;
    }

    @Override
    public final void registerCells(CellRegistry cellRegistry) {
        cellRegistry.register(PoiReviewsCell.class);
    }

    @Override
    public final BindableSlashItem service() {
        return null;
    }

    @Override
    public final void bindComponent(CellRegistry cellRegistry, SlashComponentModel slashComponentModel) {
    }

    @Override
    public final String getComponentName() {
        return "poi_detail_reviews";
    }

    @Override
    public final ClassReference createComponent(BaseComponentData baseComponentData, PoiDataSource poiDataSource) {
        // The same assem class is returned whatever data or data source is passed in.
        return ReflectionFactory.createKClass(PoiDetailReviewsAssem.class);
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final boolean hasReviewsContent(BaseComponentData baseComponentData, boolean z) {
        PoiReviewsApi.PoiReviewListResponse poiReviewListResponse;
        // True only when the folded feature is on and the data is a review list response that
        // reports review content; the boolean argument is not used.
        return FoldedFeature.isEnabled() && (baseComponentData instanceof PoiReviewsApi.PoiReviewListResponse) && (poiReviewListResponse = (PoiReviewsApi.PoiReviewListResponse) baseComponentData) != null && poiReviewListResponse.hasReviewsContent$poi_release();
    }
}
