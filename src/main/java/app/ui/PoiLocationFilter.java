/*
 * Keeps only the cards whose location falls inside the given map bounds at the given zoom, with a
 * 40 dp margin converted to pixels. When the flag in LazyHolder13 is on, or the list is null or
 * empty, the input list is returned unchanged.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.mapdetail.model.PoiGeneralCard;
import com.ss.android.ugc.aweme.poi.mapmode.model.Location;

import java.util.ArrayList;
import java.util.List;

public final class PoiLocationFilter {
    public static final List<PoiGeneralCard> filterByBounds(List<PoiGeneralCard> list, PoiMapBounds poiMapBounds, Float zoom) {
        if (!((Boolean) LazyHolder13.value.getValue()).booleanValue() && list != null && !list.isEmpty()) {
            List<PoiGeneralCard> arrayList = new ArrayList<>();
            for (PoiGeneralCard poiGeneralCard : list) {
                Location location = poiGeneralCard.getLocation();
                // Cards with no location are dropped, and null bounds drop every card, giving an
                // empty list instead of the input.
                if (!(location == null || poiMapBounds == null)) {
                    double d;
                    Double lat = location.getLat();
                    double d2 = 0.0d;
                    // A missing latitude or longitude counts as 0.0 and a null zoom as 0, so such
                    // cards are tested at those values, not skipped.
                    if (lat != null) {
                        d = lat.doubleValue();
                    } else {
                        d = 0.0d;
                    }
                    Double lng = location.getLng();
                    if (lng != null) {
                        d2 = lng.doubleValue();
                    }
                    float f2 = 0.0f;
                    if (zoom != null) {
                        f2 = zoom.floatValue();
                    }
                    if (poiMapBounds.contains(d, d2, f2, DimensionUtils2.toPixelSize(DpConverter2.dpToPx(Integer.valueOf(40))))) {
                        arrayList.add(poiGeneralCard);
                    }
                }
            }
            return arrayList;
        }
        return list;
    }
}
