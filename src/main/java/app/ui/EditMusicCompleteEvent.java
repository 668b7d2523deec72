/*
 * Describes edit_music_complete, which requires shoot_way, creation_id and music_id, waits 100 ms
 * and builds an empty key. Its result is the shared empty list, and its prepare and report hooks
 * do nothing.
 */
package app.ui;

import java.util.List;
import java.util.Map;

public final class EditMusicCompleteEvent implements EventDefinition {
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
        return ListUtils9.listOf("shoot_way", "creation_id", "music_id");
    }

    @Override
    public void report(Map<String, String> map) {
    }

    @Override
    public EmptyList2 getResult() {
        return EmptyList2.INSTANCE;
    }

    @Override
    public String getEventName() {
        return "edit_music_complete";
    }
}
