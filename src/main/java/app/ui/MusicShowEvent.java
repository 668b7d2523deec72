/*
 * Defines "music_show" with eight parameter keys and a delay of 0. Report forwards the event name
 * and the full map to EventSender3.send, while prepare does nothing.
 */
package app.ui;

import java.util.List;
import java.util.Map;

public final class MusicShowEvent implements EventDefinition {
    @Override
    public final String getKey(Map<String, String> map) {
        return "";
    }

    @Override
    public final long getDelayMillis() {
        return 0;
    }

    @Override
    public final List<String> getParamKeys() {
        return ListUtils16.listOf("tab_name", "content_source", "content_type", "shoot_way", "creation_id", "music_id", "music_from", "music_show_rank");
    }

    @Override
    public final void prepare(Map<String, String> map) {
    }

    @Override
    public final void report(Map<String, String> map) {
        // The literal passed here matches what getEventName returns.
        EventSender3.send("music_show", map);
    }

    @Override
    public final EmptyList2 getResult() {
        return EmptyList2.INSTANCE;
    }

    @Override
    public final String getEventName() {
        return "music_show";
    }
}
