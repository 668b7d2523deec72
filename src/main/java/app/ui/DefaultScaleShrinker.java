/*
 * Forwards scale changes to a VideoShrinkAbility with one fixed ScaleParams instance reused on
 * every call; a null ability turns each call into a no-op.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cell.shrink.VideoShrinkAbility;

public final class DefaultScaleShrinker implements OffsetChangeListener {

    public final VideoShrinkAbility ability;
    public final ScaleParams defaultParams = new ScaleParams(false, 0, 1023);

    public DefaultScaleShrinker(VideoShrinkAbility ability) {
        this.ability = ability;
    }

    @Override
    public void applyScale(float xScale, float yScale) {
        VideoShrinkAbility a = ability;
        if (a != null) {
            a.applyShrink(xScale, yScale, defaultParams);
        }
    }
}
