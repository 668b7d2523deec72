package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct;

/**
 * What a live preview in the feed shows: the feed item, the live room that it previews and the
 * event type that the feed logs it under. Its playback state comes with the files that read it.
 */
public class PreviewLiveContextData {
    public Aweme aweme;
    public LiveRoomStruct roomStruct;
    public String eventType;
}
