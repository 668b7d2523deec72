/*
 * Contract for a link-mic renderer. renderLinkMic takes the room, the entry source, the linked
 * users, a timestamp and extra string parameters. The other methods cover preparation, visibility,
 * showing at a position, stopping and destruction.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdkapi.depend.model.live.Room;

import java.util.List;
import java.util.Map;

import webcast.data.LinkedUserInfo;

public interface LinkMicRenderer2 {
    void renderLinkMic(
            Room room,
            String enterFrom,
            int source,
            List<LinkedUserInfo> list,
            long timestamp,
            Map<String, String> params
    );

    void stop();

    void prepare();

    View getView();

    void setRenderVisible(boolean visible);

    LiveCardController getCardController();

    void onDestroy();

    void onShow(int position);
}
