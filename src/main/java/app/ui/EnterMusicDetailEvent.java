/*
 * Defines enter_music_detail, which requires enter_method and enter_from and uses a 100 ms delay
 * and an empty key. Its report step checks music_id and logs an error through EventReporter5 when
 * it is missing.
 */
package app.ui;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class EnterMusicDetailEvent implements EventDefinition {
    @Override
    public void prepare(Map<String, String> map) {
    }

    @Override
    public String buildKey(Map<String, String> map) {
        return "";
    }

    @Override
    public long getDelayMillis() {
        return 100L;
    }

    @Override
    public List<String> getRequiredParams() {
        return ListUtils9.listOf("enter_method", "enter_from");
    }

    @Override
    public void report(Map<String, String> map) {
        // Entries from sound_history skip the check. For other enter_from values, a null or empty
        // music_id is reported with the message "music_id is empty".
        if (!ListUtils10.contains(Collections.singletonList("sound_history"), map.get("enter_from"))) {
            String musicId = map.get("music_id");
            if (musicId == null || musicId.length() == 0) {
                EventReporter5.report("enter_music_detail", null, null, null, "music_id is empty");
            }
        }
    }

    @Override
    public EmptyList2 getResult() {
        return EmptyList2.INSTANCE;
    }

    @Override
    public String getEventName() {
        return "enter_music_detail";
    }
}
