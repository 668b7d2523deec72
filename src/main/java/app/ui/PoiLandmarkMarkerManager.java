/*
 * State for landmark markers on the map: each marker pairs a PoiLandmark with the ImageLoaderHost
 * drawing it, held alongside the landmark list, the last zoom seen and a cap of 60 markers.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.poi.mapmode.model.PoiLandmark;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public final class PoiLandmarkMarkerManager {
    public static final int UNSET = 0;
    public final int maxMarkers;
    public float lastZoom;
    public final List<Pair<PoiLandmark, ImageLoaderHost>> markers;
    public final List<PoiLandmark> landmarks;
    public Job mapPresenter;

    public final MapController mapController;

    public final CoroutineContextHolder coroutineHolder;

    public final Context context;

    /**
     * Calls remove on every pair's host before clearing the list, because clearing first would
     * lose the hosts that still need removing.
     */
    public final void clearMarkers() {
        for (Pair<PoiLandmark, ImageLoaderHost> pair : this.markers) {
            pair.getSecond().remove();
        }
        this.markers.clear();
    }

    public PoiLandmarkMarkerManager(final Context context, final MapController mapController, final CoroutineContextHolder coroutineHolder) {
        this.context = context;
        this.mapController = mapController;
        this.coroutineHolder = coroutineHolder;
        this.maxMarkers = 60;
        this.markers = new ArrayList<>();
        this.landmarks = new ArrayList<>();
        this.lastZoom = -999.0f;
    }

}
