/*
 * Routes ruler selections to the panel: a changed clip, filter or track hands its JSON to setJson,
 * which shows the footer and rebuilds the list.
 */
package app.ui;

import androidx.annotation.NonNull;

import org.json.JSONObject;

public final class PanelTrackCallback implements ClipListener {

    public final NleDebugPanel panel;

    public PanelTrackCallback(NleDebugPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClipChanged(@NonNull ClipSegment clip) {
        this.panel.setJson(clip.json);
    }

    @Override
    public void onFilterChanged(@NonNull FilterBean2 filter) {
        JSONObject json = filter.json;
        // A filter without JSON is ignored, while clip and track JSON is passed on as is.
        if (json != null) {
            this.panel.setJson(json);
        }
    }

    @Override
    public void onTrackChanged(@NonNull TrackData2 track) {
        this.panel.setJson(track.json);
    }
}
