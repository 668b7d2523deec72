/*
 * Supplies the live play session id from FeatureCollector.livePlaySessionId for upload, filed in
 * the request's baseInfo map.
 */
package app.ui;

import java.util.Map;

import alrelin.api.epiphron.UploadFeatureRequest;

public final class LivePlaySessionSource extends UploadFeatureSource<String> implements ValueSupplier6 {

    public LivePlaySessionSource() {
        super(LivePlaySessionSetting.INSTANCE);
    }

    @Override
    public Map<String, String> getFeatureMap(UploadFeatureRequest request) {
        return request.baseInfo;
    }

    @Override
    public Object get() {
        // The id is reported only when the live_play_session_id feature check passes; otherwise,
        // or when the id is null, the empty default is returned.
        if (FeatureCollector.isFeatureEnabled("live_play_session_id", false)) {
            String playId = FeatureCollector.livePlaySessionId;
            if (playId != null) {
                return playId;
            }
        }
        return setting.defaultValue;
    }
}
