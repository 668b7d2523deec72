/*
 * Declares a live room playback session: identifier, play URL, status and playing queries, view
 * measurement, starting playback from a LiveRoomStruct and Context, and context attachment,
 * release and destruction. EcLiveCardCallback reads its session key.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct;

import java.util.Map;

public interface LiveRoomSession {
    String getPlayUrl();

    String getRoomId();

    String getSessionKey();

    Integer getStatus();

    boolean isAttached();

    Boolean isPlaying();

    Integer measureView(View view);

    void startPlayback(LiveRoomStruct liveRoomStruct, Context context, boolean z, Map<String, Object> map, String str, long j, boolean z2, boolean z3, Long l, String str2);

    void attachContext(Context context);

    void destroy();

    boolean isDestroyed();

    void release();
}
