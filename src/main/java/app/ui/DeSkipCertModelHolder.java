/*
 * Static search-location model built once from a fixed list of three tag strings.
 */
package app.ui;

import com.ss.android.ugc.tiktok.location.config.DeSkipCertForSearchModel;

public final class DeSkipCertModelHolder {
    public static final DeSkipCertForSearchModel deSkipCertModel = new DeSkipCertForSearchModel(ListUtils9.asList(new String[]{"bpea-search_tako_fetch_location_when_query", "bpea-search_poi_fetch_location", "bpea-search_poi_request_location_cacheFirst"}));
}
