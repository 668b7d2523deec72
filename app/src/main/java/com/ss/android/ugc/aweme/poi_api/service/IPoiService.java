package com.ss.android.ugc.aweme.poi_api.service;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.Map;

/**
 * The POI (place) service as the build's callers look it up from ServiceManager: whether places
 * are on, a place page's schema by its key, and a video's place parameters for event logs.
 */
public interface IPoiService {
    boolean enable();

    boolean hasPoi();

    boolean isPoiAvailable();

    /** The schema (URL) that the place page under key opens, or null. */
    String getPoiName(String key);

    /** The place parameters of aweme, under key where one is given, or null where it has none. */
    Map<String, String> getPoiExtraMap(Aweme aweme, String key);
}
