/*
 * Supplies the live session id from RoomConfigHolder2.INSTANCE.liveSessionId for upload, filed in
 * the request's baseInfo map.
 */
package app.ui;

import java.util.Map;

import alrelin.api.epiphron.UploadFeatureRequest;

public final class LiveSessionSource extends UploadFeatureSource<String> implements ValueSupplier6 {

    public LiveSessionSource() {
        super(LiveSessionSetting.INSTANCE);
    }

    @Override
    public Map<String, String> getFeatureMap(UploadFeatureRequest request) {
        return request.baseInfo;
    }

    @Override
    public Object get() {
        // The id is reported only when the live_session_id feature check passes; otherwise, or
        // when the id is null, the empty default is returned.
        if(FeatureCollector.isFeatureEnabled("live_session_id",false)){
            String sessionId = RoomConfigHolder2.INSTANCE.liveSessionId;
            if(sessionId != null){
                return sessionId;
            }
        }
        return setting.defaultValue;
    }
}
