/*
 * Moves the map viewport to fit nearby POIs when invoked; the argument is ignored and every path
 * returns Unit.INSTANCE. It first gathers the coordinates of cards that have both latitude and
 * longitude. If the center POI has both coordinates, PoiClusterer.clusterTopTwoCenters picks
 * centers from them; when at least two come back and the first is non-null, the map encloses those
 * two with zero padding. Otherwise it moves to the center at zoom 13 if both center values are
 * non-zero, or encloses every card with coordinates using 100 dp padding. Each move is animated
 * over 300 ms and skipped when the assem's mapController is null.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.poi.detail.nearbyv2.assem.PoiDetailNearbyV2MapAssem;
import com.ss.android.ugc.aweme.poi.mapdetail.model.PoiGeneralCard;
import com.ss.android.ugc.aweme.poi.mapmode.model.Location;
import com.ss.android.ugc.aweme.poi_api.model.PoiLocation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 根据附近 POI 调整地图视口：
 * 优先用聚类得到的前两个中心点定位；否则以中心 POI 定位（缩放 13），
 * 中心坐标缺失时包含全部有坐标的 POI。
 */
public final class PoiMapFitAction extends LambdaBase implements Function1 {
    /**
     * Cards keyed by Integer. They are read once to build the clustering input and again for the
     * enclose-all fallback.
     */
    public final Map<Integer, PoiGeneralCard> $poiCards;
    public final PoiDetailNearbyV2OriginPoiData $poiData;
    /**
     * Owning assem. Its mapController is read at each move, not captured, so the controller
     * current at invoke time is used.
     */
    public final PoiDetailNearbyV2MapAssem this$0;

    public PoiMapFitAction(PoiDetailNearbyV2MapAssem poiDetailNearbyV2MapAssem, PoiDetailNearbyV2OriginPoiData poiDetailNearbyV2OriginPoiData, Map<Integer, PoiGeneralCard> map) {
        // Arity 1, matching the Function1 contract.
        super(1);
        this.this$0 = poiDetailNearbyV2MapAssem;
        this.$poiData = poiDetailNearbyV2OriginPoiData;
        this.$poiCards = map;
    }

    @Override
    public final Object invoke(Object o) {
        PoiDetailNearbyV2MapAssem assem = this.this$0;
        PoiLocation centerPoi = this.$poiData.getCenterPoi();
        Map<Integer, PoiGeneralCard> poiCards = this.$poiCards;

        // 只保留经纬度都存在的卡片
        LinkedHashMap<Integer, PoiGeneralCard> filterNotNull = new LinkedHashMap<>();
        // LinkedHashMap keeps the source map's iteration order, so arrayList lists points in that
        // order.
        for (Map.Entry<Integer, PoiGeneralCard> entry : poiCards.entrySet()) {
            Location location = entry.getValue().getLocation();
            if (location != null && location.getLat() != null) {
                Location location2 = entry.getValue().getLocation();
                if (location2 != null && location2.getLng() != null) {
                    filterNotNull.put(entry.getKey(), entry.getValue());
                }
            }
        }
        // Every entry here passed the lat/lng check above, so the 0.0 defaults below only cover a
        // null on this second read.
        ArrayList<LatLng2> arrayList = new ArrayList<>(filterNotNull.size());
        for (Map.Entry<Integer, PoiGeneralCard> entry : filterNotNull.entrySet()) {
            Location location = entry.getValue().getLocation();
            Double d4;
            double lat;
            if (location != null && (d4 = location.getLat()) != null) {
                lat = d4;
            } else {
                lat = 0.0;
            }
            Location location2 = entry.getValue().getLocation();
            Double d3;
            double lng2;
            if (location2 != null && (d3 = location2.getLng()) != null) {
                lng2 = d3;
            } else {
                lng2 = 0.0;
            }
            arrayList.add(new LatLng2(lat, lng2));
        }

        // Clustering is tried only when the center has both coordinates. A null in either goes
        // straight to the fallback.
        Double centerLat = centerPoi.getLat();
        if (centerLat != null) {
            Double centerLng = centerPoi.getLng();
            if (centerLng != null) {
                LatLng2 center = new LatLng2(centerLat, centerLng);
                List clusterTopTwoCenters = PoiClusterer.clusterTopTwoCenters(arrayList, center);
                // Fewer than two centers, or a null first one, falls through to the
                // center-or-enclose fallback.
                if (clusterTopTwoCenters != null && clusterTopTwoCenters.size() >= 2) {
                    Object obj4 = ListProtector.get(clusterTopTwoCenters, 0);
                    if (obj4 != null) {
                        Object obj5 = ListProtector.get(clusterTopTwoCenters, 1);
                        MapController controller = assem.mapController;
                        if (controller != null) {
                            MapAnimationOptions options = new MapAnimationOptions();
                            options.animate = true;
                            options.durationMs = 300L;
                            // Zero padding here, against 100 dp in the enclose-all path. The two
                            // centers are passed as varargs.
                            controller.moveToEnclose(0, options, (LatLng2) obj4, (LatLng2) obj5);
                        }
                        // Returns even when the controller is null, so the fallback never runs
                        // once two centers were found.
                        return Unit.INSTANCE;
                    }
                }
            }
        }

        // Reads the center again with 0.0 standing in for null, so a missing coordinate and a real
        // zero are treated alike.
        Double obj6 = this.$poiData.getCenterPoi().getLat();
        double doubleValue3;
        if (obj6 != null) {
            doubleValue3 = obj6;
        } else {
            doubleValue3 = 0.0;
        }
        Double obj7 = this.$poiData.getCenterPoi().getLng();
        double doubleValue4;
        if (obj7 != null) {
            doubleValue4 = obj7;
        } else {
            doubleValue4 = 0.0;
        }
        // Both must be non-zero. For example, lat 31.2 and lng 121.5 moves to that point at zoom
        // 13, while lat 0.0 with any lng encloses all cards instead.
        if (doubleValue3 != 0.0d && doubleValue4 != 0.0d) {
            MapController controller = this.this$0.mapController;
            if (controller != null) {
                LatLng2 latLng = new LatLng2(doubleValue3, doubleValue4);
                Float zoom = 13.0F;
                MapAnimationOptions options = new MapAnimationOptions();
                options.animate = true;
                options.durationMs = 300L;
                controller.moveTo(latLng, zoom, options);
            }
        } else {
            // Reads $poiCards again rather than reusing arrayList. Cards without a location, lat
            // or lng are skipped, and with none left an empty array is enclosed.
            Iterable<PoiGeneralCard> iterable = $poiCards.values();
            ArrayList<LatLng2> arrayList2 = new ArrayList<>();
            for (PoiGeneralCard card : iterable) {
                Location location = card.getLocation();
                if (location != null) {
                    Double lat2 = location.getLat();
                    if (lat2 != null) {
                        Double lng = card.getLocation().getLng();
                        if (lng != null) {
                            arrayList2.add(new LatLng2(lat2, lng));
                        }
                    }
                }
            }
            MapController controller = this.this$0.mapController;
            if (controller != null) {
                // 100 dp converted to pixels through DpConverter2 and DimensionUtils2, passed as
                // the int padding argument.
                int padding = DimensionUtils2.toPixels(DpConverter2.toDimension(100));
                MapAnimationOptions options = new MapAnimationOptions();
                options.animate = true;
                options.durationMs = 300L;
                LatLng2[] arr = arrayList2.toArray(new LatLng2[0]);
                controller.moveToEnclose(padding, options, Arrays.copyOf(arr, arr.length));
            }
        }
        return Unit.INSTANCE;
    }
}
