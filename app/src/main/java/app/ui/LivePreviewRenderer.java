package app.ui;

import android.content.Context;
import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct;

/**
 * Renders a live room preview into a container.
 */
public interface LivePreviewRenderer {

    void show(Context context, FrameLayout target, String url,
              LiveRoomStruct liveRoomStruct);

    /**
     * Takes no arguments, so it applies to this renderer instance as a whole.
     */
    void destroy();
}
