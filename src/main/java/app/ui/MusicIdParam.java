/*
 * Writes the item's server log id, or an empty string when it is absent, into a fixed key of the
 * shared map. If a music model is attached, it also writes that model's music id.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

import java.util.Map;

public final class MusicIdParam extends EventParamBinder<String> {
    public final Map<String, String> targetMap;

    @Override
    public void apply(ScheduleItem item, RequestTrace trace) {
        Object obj = item.getExtra("server_log_id");
        if (obj == null) {
            obj = "";
        }
        ((Map) this.targetMap).put("server_log_id", obj);

        // When no music model is attached, any music_id written for an earlier item stays in the
        // map.
        MusicModel musicModel = (MusicModel) item.getExtra("music_model");
        if (musicModel != null) {
            this.targetMap.put("music_id", musicModel.getMusicId());
        }
    }

    public MusicIdParam(Map<String, String> targetMap) {
        super(targetMap);
        this.targetMap = targetMap;
    }
}
