/*
 * Records each item's audio type under that item's key.
 */
package app.ui;

import java.util.Map;

public final class AudioTypeParam extends EventParamBinder<Integer> {
    public final Map<String, Integer> targetMap;

    @Override
    public void apply(ScheduleItem item, RequestTrace trace) {
        Integer audioType = (Integer) item.getExtra("audio_type");
        // A missing audio_type extra becomes 0, so the map never stores null. A non-Integer extra
        // makes the cast above throw ClassCastException.
        Integer intValue = audioType != null ? audioType : 0;
        this.targetMap.put(item.getKey(), intValue);
    }

    public AudioTypeParam(Map<String, Integer> targetMap) {
        super(targetMap);
        this.targetMap = targetMap;
    }
}
