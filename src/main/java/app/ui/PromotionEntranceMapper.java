/*
 * Converts a PromotionEntrance DTO into a SeaPromotionEntranceInfo. It copies the entrance style,
 * schema and banner info, parses the daInfo string into a map, and passes a fixed true flag.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PromotionEntrance;

import java.util.HashMap;

// ---------------------------------------------------------------------------
// PromotionEntranceMapper – Maps [PromotionEntrance] (network DTO) to
// [SeaPromotionEntranceInfo] (view model).
// ---------------------------------------------------------------------------

public final class PromotionEntranceMapper {

    /**
     * entrance must be non-null. When parseMap returns null, a new empty HashMap is used, so the
     * result never carries a null daInfo map.
     */
    public static SeaPromotionEntranceInfo toEntranceModel(PromotionEntrance entrance) {
        HashMap<String, Object> daInfoMap;
        return new SeaPromotionEntranceInfo(entrance.entranceStyle,
                entrance.schema,
                entrance.bannerInfo,
                (daInfoMap = JsonMapUtils.parseMap(entrance.daInfo)) == null ? new HashMap<>() : daInfoMap,
                true);
    }
}
