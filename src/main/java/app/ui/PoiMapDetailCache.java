/*
 * Holds map-detail responses keyed by category status in insertion order; a repeated key replaces
 * its value.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.mapdetail.model.PoiMapDetailResponse;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PoiMapDetailCache {
    public final Map<MapDetailCategoryStatus, PoiMapDetailResponse> entries = new LinkedHashMap<>();
}
