/*
 * Abstraction over the player that PlaybackController drives: it pauses, resumes or clears
 * playback, loads playable lists with or without extra params, and replaces the full playable or
 * filter sets.
 */
package app.ui;

import java.util.List;
import java.util.Set;

public interface PlayerDelegate {
    VideoPlayable currentItem();

    void setListener(AutoPlayable3 listener);

    void loadWithParams(List<? extends VideoPlayable> videoPlayables, PlayExtraState playExtra);

    void load(List<? extends VideoPlayable> videoPlayables);

    void setPlayables(Set<VideoPlayable> videoPlayables);

    void setFilters(Set<PlayableSlot> playkits);

    void onEmpty();

    void pause();

    void clear();

    void resume();

    void release();
}
