/*
 * Builds preload layouts for the header info from the page rather than from component data. For a
 * POI detail fragment it reads the POI info from the page context and resolves a store type from
 * the type level and the claimed flag. It goes on only when the regional level is at least 1 and
 * the store type is not regional. The collect info string is then parsed into a layout key and a
 * layout id; a successful parse yields one layout entry, and every other outcome, a thrown error
 * included, yields null.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.detail.container.slash.PoiDetailSlashFragment;
import com.ss.android.ugc.aweme.slash.component.BaseComponentData;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

public final class PoiCollectInfoCellProvider implements PoiComponentProvider {

    @Override
    public final void release() {
    }

    @Override
    public final List buildComponents(BaseComponentData baseComponentData) {
        // Component data is never used; only buildForPage can return layouts.
        return null;
    }

    @Override
    public final List buildForPage(SlashPageHost slashPageHost) {
        try {
            // Any other host type skips straight to the null result.
            if (slashPageHost instanceof PoiDetailSlashFragment) {
                ValueHolder27 contextHolder = ((PoiDetailSlashFragment) slashPageHost).createContext();
                // Every lookup is null-tolerant: a missing holder, context or POI info just leaves
                // the later values null.
                PoiDetailContext context = contextHolder != null ? (PoiDetailContext) contextHolder.value : null;
                PoiData2 poiInfo = context != null ? context.poiInfo : null;
                String typeLevel = poiInfo != null ? poiInfo.getTypeLevel() : null;
                Boolean claimed = poiInfo != null ? poiInfo.isClaimed() : null;
                // A null claimed flag counts as not claimed, so resolveStoreType always gets a
                // primitive boolean.
                boolean isClaimed = claimed != null && claimed;
                PoiTypeLevel.Companion.getClass();
                PoiTypeLevel poiTypeLevelResolveStoreType = PoiStoreTypeResolver.resolveStoreType(typeLevel, isClaimed);
                // Both conditions must hold: with a regional level of 0, no layouts are built
                // whatever the store type is.
                if (((Number) PoiRegionUtils.regionalLevel.getValue()).intValue() >= 1
                        && PoiRegionUtils.isNotRegional(poiTypeLevelResolveStoreType)) {
                    String collectInfo = poiInfo != null ? poiInfo.getCollectInfo() : null;
                    Pair<String, Integer> collectInfoCellKeyAndLayout = CollectInfoParser.parse(collectInfo);
                    // An unparsable or null collect info gives a null pair, which falls through to
                    // the null return below.
                    if (collectInfoCellKeyAndLayout != null) {
                        String first = collectInfoCellKeyAndLayout.getFirst();
                        int iIntValue = collectInfoCellKeyAndLayout.getSecond().intValue();
                        ArrayList configs = new ArrayList<>();
                        // The parsed pair supplies both the layout id (fourth argument) and the
                        // layout key (last argument), so the entry depends on the POI's own data.
                        configs.add(new PreloadLayoutItem(
                                1,
                                0,
                                16,
                                Integer.valueOf(iIntValue),
                                Integer.valueOf(1),
                                first));
                        return configs;
                    }
                }
            }
            Result2.constructor_impl(Unit.INSTANCE);
            return null;
        } catch (Throwable th) {
            Result2.constructor_impl(new ResultFailure(th));
            return null;
        }
    }
}
