/*
 * Builds preload layouts for the reviews section from the page's entry information. For a POI
 * detail fragment it reads the type level from the anchor extra and counts the POI as claimed when
 * the owner info has a non-empty uid. It then resolves the store type and adds two review layouts
 * only when the regional level is at least 1 and that type is not regional. Unlike the
 * collect-info provider, it returns an empty list, not null, when nothing applies.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.anchor.model.PoiAnchorExtra;
import com.ss.android.ugc.aweme.poi.detail.container.model.OwnerInfoModel;
import com.ss.android.ugc.aweme.poi.detail.container.slash.PoiDetailSlashFragment;
import com.ss.android.ugc.aweme.slash.component.BaseComponentData;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public final class PoiReviewsCellProvider implements PoiComponentProvider {

    @Override
    public List buildForPage(SlashPageHost slashPageHost) {
        // Created before any checks, so every path returns a non-null list.
        ArrayList configs = new ArrayList<>();
        // For any other host the list is returned empty.
        if (slashPageHost instanceof PoiDetailSlashFragment) {
            try {
                ValueHolder27 contextHolder = ((PoiDetailSlashFragment) slashPageHost).createContext();
                PoiDetailContext context = contextHolder != null ? (PoiDetailContext) contextHolder.value : null;
                PoiDetailParams2 poiDetailParams = context != null ? context.enterInfo : null;
                PoiAnchorExtra poiAnchorExtra = poiDetailParams != null ? poiDetailParams.getPoiAnchorExtra() : null;
                String typeLevel = poiAnchorExtra != null ? poiAnchorExtra.getTypeLevel() : null;
                // The entry info is read a second time by the same null-tolerant path to reach the
                // owner info.
                PoiDetailParams2 poiDetailParams2 = context != null ? context.enterInfo : null;
                PoiAnchorExtra poiAnchorExtra2 = poiDetailParams2 != null ? poiDetailParams2.getPoiAnchorExtra() : null;
                OwnerInfoModel ownerInfo = poiAnchorExtra2 != null ? poiAnchorExtra2.getOwnerInfo() : null;
                // Claimed here means an owner with a non-empty uid; a missing owner or an empty
                // uid counts as unclaimed.
                boolean z = ownerInfo != null && StringParser.isNotEmpty(ownerInfo.getUid());
                PoiTypeLevel.Companion.getClass();
                PoiTypeLevel poiTypeLevelResolveStoreType = PoiStoreTypeResolver.resolveStoreType(typeLevel, z);
                // A regional level below 1 leaves the list empty, whatever the resolved store
                // type.
                if (((Number) PoiRegionUtils.regionalLevel.getValue()).intValue() >= 1
                        && PoiRegionUtils.isNotRegional(poiTypeLevelResolveStoreType)) {
                    // The order is the reviews section layout, then the review item cell layout;
                    // in each entry the first and fifth arguments carry the same value.
                    configs.add(new PreloadLayoutItem(
                            1,
                            0,
                            16,
                            Integer.valueOf(R.layout.e8c),
                            Integer.valueOf(1),
                            "poi_layout_detail_reviews"));
                    configs.add(new PreloadLayoutItem(
                            3,
                            0,
                            16,
                            Integer.valueOf(R.layout.e6s),
                            Integer.valueOf(3),
                            "poi_item_review_cell"));
                }
                Result2.constructor_impl(Unit.INSTANCE);
                return configs;
            } catch (Throwable th) {
                // A Throwable is swallowed, and execution falls through to return the list as
                // built so far, usually empty because the entries are added only after all the
                // reads.
                Result2.constructor_impl(new ResultFailure(th));
            }
        }
        return configs;
    }

    @Override
    public List buildComponents(BaseComponentData baseComponentData) {
        // Component data is never used; layouts come only from buildForPage.
        return null;
    }

    @Override
    public void release() {
    }
}
