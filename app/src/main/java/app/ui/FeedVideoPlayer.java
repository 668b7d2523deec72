/*
 * Contract for an embedded live video player. It attaches to a container, plays one room or a room
 * list from an index, controls mute, binds an icon, pauses and releases.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.tux.icon.TuxIconView;

import java.util.List;
import java.util.Map;

public interface FeedVideoPlayer {
   void attachTo(FrameLayout container);

   boolean isPlaying();

   boolean isMute();

   void setMute(boolean mute);

   void bindIcon(TuxIconView icon, View view);

   void playRoom(Room room);

   void playRoomList(Context context, Map params, List rooms, int index);

   void pause();

   void release();
}
