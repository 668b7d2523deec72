package app.ui;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

import java.util.Map;

import kotlin.Pair;

/**
 * Player-side control of a preview card. LiveCardListener.getController returns the helper's
 * linkMicLayout as this type, and onShow calls show(0) on it.
 */
public interface LiveCardController {
    void attachToLayout(FrameLayout frameLayout, int i, int i2, int i3);

    void bindView(int i, int i2, View view);

    LiveSessionInfo getSessionInfo(boolean z);

    LinkMicFeedPackageData getStats();

    int getState();

    int getPlayerStatus();

    Pair<Rect, Bitmap> getSnapshot();

    Map<String, Rect> getViewRects(boolean z);

    boolean isLoading();

    boolean isPlaying();

    boolean isPrepared();

    boolean isReleased();

    void pause();

    void release();

    void resume();

    void setCardCallback(SeiFrameInfo seiFrameInfo);

    void setEnterFrom(String str, boolean z);

    void setEventListener(ListEventForwarder listEventForwarder);

    void setPlayerCallback(LinkMicViewCallback linkMicViewCallback);

    void setPreviewStyle(int i);

    void setRenderListener(ForwardingCallback forwardingCallback);

    void setRoomListener(VideoSizeProvider videoSizeProvider);

    void setSize(int i, int i2);

    void setStatsListener(LinkMicFeedPackageData linkMicFeedPackageData);

    void show(int i);
}
