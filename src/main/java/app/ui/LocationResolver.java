/*
 * Converts GpsPoint lists into a batch GPS request, runs it through the location API and maps the
 * reply into LocationData records made of native Item objects. resolveLocations builds one
 * GpsPointDto per point, picking encrypted or plain coordinates. It then hands the response body
 * to convertResponse, which walks each result's location detail and converts the levels through
 * toItem. Missing strings become empty and missing ids or distances become 0, so the native string
 * and number setters get no nulls.
 */
package app.ui;

import com.bytedance.ilasdk.jni.AOIItem;
import com.bytedance.ilasdk.jni.Item;
import com.bytedance.ilasdk.material.internal.AoiDto;
import com.bytedance.ilasdk.material.internal.GpsApiResponse;
import com.bytedance.ilasdk.material.internal.GpsPointDto;
import com.bytedance.ilasdk.material.internal.GpsRequest;
import com.bytedance.ilasdk.material.internal.GpsResult;
import com.bytedance.ilasdk.material.internal.ItemDto;
import com.bytedance.ilasdk.material.internal.LocationApi;
import com.bytedance.ilasdk.material.internal.LocationDetail;
import com.bytedance.ilasdk.material.internal.PlaceDto;

import java.util.ArrayList;
import java.util.List;

public final class LocationResolver {
    public final LocationApi locationApi;

    public LocationResolver(LocationApi locationApi) {
        this.locationApi = locationApi;
    }

    public List<LocationData> resolveLocations(List<GpsPoint> gpsPoints) {
        // An empty input returns the shared empty list at once, without any network call.
        if (gpsPoints.isEmpty()) {
            return EmptyList2.INSTANCE;
        }

        try {
            ArrayList<GpsPointDto> gpsList = new ArrayList<>(
                CollectionUtils2.sizeOrDefault(gpsPoints, 10)
            );
            for (GpsPoint point : gpsPoints) {
                // Usa las coordenadas cifradas solo si estan activadas y no vacias
                if (point.useEncrypted && point.encryptedLatitude.length() > 0) {
                    // Only the encrypted latitude is checked for emptiness; the encrypted
                    // longitude is sent as it is.
                    gpsList.add(new GpsPointDto(point.encryptedLatitude, point.encryptedLongitude));
                    continue;
                }
                // Plain coordinates are sent as their String.valueOf text.
                gpsList.add(new GpsPointDto(
                    String.valueOf(point.latitude),
                    String.valueOf(point.longitude)
                ));
            }

            GpsRequest request = new GpsRequest(gpsList);
            // The request is executed in place and its body cast to GpsApiResponse; a null body
            // ends up as an empty list in convertResponse.
            GpsApiResponse response = (GpsApiResponse) locationApi.resolveMultiGps(request).execute().body;
            return convertResponse(response);
        } catch (Exception e) {
            return null;
        }
    }

    public static List<LocationData> convertResponse(GpsApiResponse response) {
        // A missing response and a missing results list both map to the shared empty list.
        if (response == null) return EmptyList2.INSTANCE;
        List<GpsResult> results = response.getResults();
        if (results == null) return EmptyList2.INSTANCE;

        ArrayList<LocationData> locations = new ArrayList<>();
        // Results with a null location detail are skipped, so the output can hold fewer entries
        // than there were points.
        for (GpsResult gpsResult : results) {
            LocationDetail detail = gpsResult.getLocation();
            if (detail != null) {
                ItemDto itemDto = detail.getContinent();
                Item item = null;
                // Each administrative level is converted only when present; absent levels stay
                // null in the resulting LocationData.
                Item toItem = itemDto != null ? toItem(itemDto) : null;

                ItemDto countryDto = detail.getCountry();
                Item itemCountry = countryDto != null ? toItem(countryDto) : null;

                ItemDto firstSub = null;
                List<ItemDto> subDivisions = detail.getSubDivisions();
                if (subDivisions != null) {
                    // Only the first subdivision is used, and any others are ignored.
                    firstSub = ListUtils17.firstOrNull(subDivisions);
                }
                Item itemSub = firstSub != null ? toItem(firstSub) : null;

                ItemDto cityDto = detail.getCity();
                Item itemCity = cityDto != null ? toItem(cityDto) : null;

                ItemDto districtDto = detail.getDistrict();
                Item itemDistrict = districtDto != null ? toItem(districtDto) : null;

                ItemDto townDto = detail.getTown();
                Item itemTown = townDto != null ? toItem(townDto) : null;

                PlaceDto placeDto = detail.getPlace();
                // The place gets the same four fields as toItem plus an optional AOI item, so it
                // is built inline here with the same null defaults.
                if (placeDto != null) {
                    item = new Item();

                    String name = placeDto.getName();
                    if (name == null) name = "";
                    item.setName_(name);

                    String asciName = placeDto.getAsciName();
                    if (asciName == null) asciName = "";
                    item.setAsci_name_(asciName);

                    Long geonameId = placeDto.getGeonameId();
                    item.setGeo_name_id_(geonameId != null ? geonameId.longValue() : 0L);

                    String localId = placeDto.getLocalId();
                    if (localId == null) localId = "";
                    item.setLocal_id_(localId);

                    List<AoiDto> aoiDtoList = placeDto.getAoi();
                    if (aoiDtoList != null) {
                        // As with subdivisions, only the first AOI entry is converted; a null or
                        // empty list leaves the place without an AOI.
                        AoiDto aoiDto = ListUtils17.firstOrNull(aoiDtoList);
                        if (aoiDto != null) {
                            AOIItem aoiItem = new AOIItem();

                            String aoiAddress = aoiDto.getAddress();
                            if (aoiAddress == null) aoiAddress = "";
                            aoiItem.setAddress_(aoiAddress);

                            String aoiArea = aoiDto.getArea();
                            if (aoiArea == null) aoiArea = "";
                            aoiItem.setArea_(aoiArea);

                            String aoiWeMeId = aoiDto.getAwemeId();
                            if (aoiWeMeId == null) aoiWeMeId = "";
                            aoiItem.setAweme_id_(aoiWeMeId);

                            Integer aoiDistance = aoiDto.getDistance();
                            // A missing distance becomes 0, which here cannot be told apart from a
                            // real zero distance.
                            aoiItem.setDistance_(aoiDistance != null ? aoiDistance.intValue() : 0);

                            String aoiId = aoiDto.getId();
                            if (aoiId == null) aoiId = "";
                            aoiItem.setId_(aoiId);

                            String aoiLocation = aoiDto.getLocation();
                            if (aoiLocation == null) aoiLocation = "";
                            aoiItem.setLocation_(aoiLocation);

                            String aoiName = aoiDto.getName();
                            if (aoiName == null) aoiName = "";
                            aoiItem.setName_(aoiName);

                            String aoiSid = aoiDto.getSid();
                            if (aoiSid == null) aoiSid = "";
                            aoiItem.setSid_(aoiSid);

                            String aoiTypecode = aoiDto.getTypecode();
                            if (aoiTypecode == null) aoiTypecode = "";
                            aoiItem.setTypecode_(aoiTypecode);

                            item.setAoi_(aoiItem);
                        }
                    }
                }

                // Passes continent, country, first subdivision, city, district, town and place in
                // that order; keep this aligned with the LocationData constructor.
                locations.add(new LocationData(toItem, itemCountry, itemSub, itemCity, itemDistrict, itemTown, item));
            }
        }
        return locations;
    }

    /**
     * Copies name, asciName, geoname id and local id from a DTO that callers have already checked
     * for null. Null strings become "" and a null geoname id becomes 0L. Example: a DTO with a
     * null name and geonameId 123 gives name "" and id 123.
     */
    public static Item toItem(ItemDto dto) {
        Item item = new Item();

        String name = dto.getName();
        if (name == null) name = "";
        item.setName_(name);

        String asciName = dto.getAsciName();
        if (asciName == null) asciName = "";
        item.setAsci_name_(asciName);

        Long geonameId = dto.getGeonameId();
        item.setGeo_name_id_(geonameId != null ? geonameId.longValue() : 0L);

        String localId = dto.getLocalId();
        if (localId == null) localId = "";
        item.setLocal_id_(localId);

        return item;
    }
}
