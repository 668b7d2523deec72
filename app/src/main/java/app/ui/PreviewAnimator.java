/*
 * Contract for a preview player that plays a file over a time range and lets callers move, scale,
 * rotate, bound, seek and stop its view.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface PreviewAnimator {
    View getView();

    void setScale(float scale);

    void setTranslation(float translateX, float translateY);

    void seekTo(long timeMs, boolean accurate);

    /**
     * onResult receives a Boolean, two Integers and a Long; onStart takes no arguments.
     */
    void start(String path, long startMs, long endMs, FourArgCallback<? super Boolean, ? super Integer, ? super Integer, ? super Long, Unit> onResult, Function0<Unit> onStart);

    void setRotation(float rotation);

    void setBounds(float left, float top, float right, float bottom);

    void stop();
}
