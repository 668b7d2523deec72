/*
 * Contract for an avatar ring view. Callers show it and give it an animation composition, gradient
 * colors and positions, a progress value and a progress mode. They also switch its frame mode, and
 * updateMode receives both the previous and the new mode with a duration in milliseconds.
 */
package app.ui;

import android.view.View;

public interface AvatarView10 {
    void show();

    void setComposition(AnimationComposition composition);

    void updateMode(AvatarFrameMode previous, AvatarFrameMode current, int durationMs, boolean fromMine, boolean fromCurrent);

    boolean isShowing();

    AvatarFrameMode getMode();

    String getScheduleId();

    View getView();

    void setColorList(int[] colors);

    void setMine(boolean mine);

    void setMode(AvatarFrameMode mode);

    void setPositionList(float[] positions);

    void setProgress(float progress);

    void setProgressMode(ProgressMode progressMode);

    void setScheduleId(String value);

    void setUnReadNum(Integer num);
}
