/*
 * Event whose final fields hold a FansClubChannelData config, a timestamp, a list of levels and a
 * list of labels; the lists are stored as passed, not copied.
 */
package app.ui;

import java.util.List;

public final class FansClubUpdateEvent extends BaseFansEvent {
    public final FansClubChannelData config;
    public final List<String> labels;
    public final List<Integer> levels;
    public final long timestamp;

    public FansClubUpdateEvent(FansClubChannelData config, long timestamp, List<Integer> levels, List<String> labels) {
        this.config = config;
        this.timestamp = timestamp;
        this.levels = levels;
        this.labels = labels;
    }
}
