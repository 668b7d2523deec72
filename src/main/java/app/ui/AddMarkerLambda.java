/*
 * Suspend body that places or updates the map marker for one POI card and then reports that card
 * as selected. It looks up the card's POI id in the renderer's highlightMarkers map. If a holder
 * already exists, it gets the new bitmap, scale, highlighted flag and tag in place. If none
 * exists, a new marker is added through the map delegate and stored under that id. In both cases
 * render.onCardSelected receives the card afterwards, so the map entry is settled before that call
 * runs.
 */
package app.ui;

import android.graphics.Bitmap;

import com.ss.android.ugc.aweme.poi.mapdetail.model.PoiGeneralCard;
import com.ss.android.ugc.aweme.poi.mapmode.model.Location;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.ContinuationBase;

@DebugMetadata(c = "com.ss.android.ugc.aweme.poi.mapdetail.marker.PoiMapDetailMarkerRender$createAddMarker$addMarker$2", f = "PoiMapDetailMarkerRender.kt", l = {}, m = "invokeSuspend")
public final class AddMarkerLambda extends SuspendLambda implements Function2 {
    // Captured values; create copies all of them into a fresh instance bound to a new
    // continuation.
    public final PoiMarkerManager render;
    public final PoiMapDetailMarker marker;
    public final Bitmap bitmap;
    public final float markerScale;
    public final boolean highlighted;
    public final MarkerCallback markerModel;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PoiMapDetailMarkerRender@7f86.createAddMarker$addMarker$2");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.checkResult(obj);
        PoiMarkerManager render = this.render;
        PoiMapDetailMarker marker = this.marker;
        Bitmap bitmap = this.bitmap;
        float markerScale = this.markerScale;
        boolean highlighted = this.highlighted;
        MarkerCallback markerModel = this.markerModel;

        ConcurrentHashMap<String, MarkerHolder> markers = render.highlightMarkers;
        // A null POI id maps to the empty-string key, so every card without an id shares one map
        // slot.
        String poiId = marker.getCard().getPoiId();
        if(poiId == null) {
            poiId = "";
        }

        MarkerHolder holder = markers.get(poiId);
        if(holder == null) {
            PoiGeneralCard card = marker.getCard();
            MapController mapDelegate = render.mapDelegate;
            Location location;
            Location location1;
            LatLng2 position = new LatLng2(AccountUtils.toDoubleOrZero((location = card.getLocation()) != null ? location.getLat() : null), AccountUtils.toDoubleOrZero((location1 = card.getLocation()) != null ? location1.getLng() : null));
            MarkerOptions2 options = new MarkerOptions2();
            options.bitmap = bitmap;
            options.anchorY = markerModel.anchorY;
            options.scale = markerModel.scale;
            options.visible = true;
            options.rotation = markerScale;
            ImageRequestBuilder9 addedMarker = mapDelegate.addMarker(position, options);
            // When the delegate returns null, nothing is stored, so the next call for this id
            // tries to add the marker again.
            if(addedMarker != null) {
                String cardPoiId = card.getPoiId();
                // The tag is set only for a real id, but the map key below still falls back to the
                // empty string.
                if(cardPoiId != null) {
                    addedMarker.setTag(cardPoiId);
                }

                ConcurrentHashMap<String, MarkerHolder> highlightMarkers = render.highlightMarkers;
                String key = card.getPoiId();
                if(key == null) {
                    key = "";
                }

                highlightMarkers.put(key, new MarkerHolder(addedMarker, highlighted));
            }
        }
        else {
            // Reuses the existing marker instead of adding a second one for the same id.
            holder.zygote.setBitmap(bitmap);
            holder.zygote.setScale(markerScale);
            holder.highlighted = highlighted;
            String cardPoiId = marker.getCard().getPoiId();
            if(cardPoiId != null) {
                holder.zygote.setTag(cardPoiId);
            }
        }

        // Runs in both branches, including when addMarker returned null.
        render.onCardSelected.invoke(marker.getCard());
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("PoiMapDetailMarkerRender@7f86.createAddMarker$addMarker$2");
        return unit;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each call builds a fresh copy bound to the given continuation and runs its body straight
        // away with Unit.
        return ((ContinuationBase) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public AddMarkerLambda(float markerScale, Bitmap bitmap, PoiMarkerManager render, PoiMapDetailMarker marker, MarkerCallback markerModel, Continuation continuation, boolean highlighted) {
        this.render = render;
        this.marker = marker;
        this.bitmap = bitmap;
        this.markerScale = markerScale;
        this.highlighted = highlighted;
        this.markerModel = markerModel;
        super(2, continuation);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AddMarkerLambda(this.markerScale, this.bitmap, this.render, this.marker, this.markerModel, continuation, this.highlighted);
    }
}
