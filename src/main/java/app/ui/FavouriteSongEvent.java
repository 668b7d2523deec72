/*
 * Defines favourite_song, which requires enter_from and music_id and waits 100 ms. Its report step
 * forwards the whole parameter map to EventSender3 under the same event name.
 */
package app.ui;

import java.util.List;
import java.util.Map;

public final class FavouriteSongEvent implements EventDefinition {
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
        return ListUtils9.listOf("enter_from", "music_id");
    }

    @Override
    public void report(Map<String, String> map) {
        EventSender3.send("favourite_song", map);
    }

    @Override
    public EmptyList2 getResult() {
        return EmptyList2.INSTANCE;
    }

    @Override
    public String getEventName() {
        return "favourite_song";
    }
}
