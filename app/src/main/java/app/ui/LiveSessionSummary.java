/*
 * Immutable record of a live session, built once from thirteen constructor arguments.
 */
package app.ui;

import java.util.List;
import java.util.Map;

public final class LiveSessionSummary {
    public final String category;
    public final String coverUrl;
    public final Number durationMs;
    public final Number endTimeMs;
    public final Map<String, Object> extras;
    public final String hostName;
    public final String locationThumbnail;
    public final String roomId;
    public final Number startTimeMs;
    public final BattleBuildConnectionFrontEndRequest status;
    public final List<String> tags;
    public final String title;
    public final String url;

    /**
     * Fields are filled by argument position: coverUrl takes hostName, hostName takes topic, url
     * takes thumbnail, durationMs takes startTimeMs, startTimeMs takes audienceCount and endTimeMs
     * takes likeCount. The tags and extras collections are stored as passed.
     */
    public LiveSessionSummary(String roomId, String title, String hostName, String topic, String thumbnail, String locationThumbnail, List tags, String category, Number startTimeMs, Map extras, Number audienceCount, Number likeCount, BattleBuildConnectionFrontEndRequest status) {
        this.roomId = roomId;
        this.title = title;
        this.coverUrl = hostName;
        this.hostName = topic;
        this.url = thumbnail;
        this.locationThumbnail = locationThumbnail;
        this.tags = tags;
        this.category = category;
        this.durationMs = startTimeMs;
        this.extras = extras;
        this.startTimeMs = audienceCount;
        this.endTimeMs = likeCount;
        this.status = status;
    }
}
