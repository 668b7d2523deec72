/*
 * Declares a contract for timed playback tied to views, covering starting with timing, range and
 * callback arguments, pausing, resuming, ending and runtime parameter updates.
 */
package app.ui;

import android.view.View;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public interface PlaybackController3  {
    void reset();

    void attach(View view);

    void stop();

    void detach(View view);

    void bindLabel(View view, String label);

    void pause();

    void resume();

    void finish();

    void updateParams(Map<String, Object> map);

    void start(long startTime, float duration, long loopCount, boolean reverse, boolean repeat, TimeRangeProvider range, Function0<Integer> callback);
}
