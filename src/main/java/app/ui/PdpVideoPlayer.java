/*
 * Contract for a video player: playback and listener calls, controller and size queries, and a
 * back mode. show takes a target Rect, a Point and a no-argument Kotlin callback.
 */
package app.ui;

import android.graphics.Point;
import android.graphics.Rect;
import android.util.Size;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface PdpVideoPlayer {
    void attach(PlaybackProgressListener2 listener);
    void play();
    void pause();
    FloatingState getController();
    void setBackMode(BackMode mode, boolean flag);
    void setPlayerListener(SmallWindowDismissListener listener);
    Size getSize();
    void show(Rect rect, Point point, Function0<Unit> returnFunction);
}
