/*
 * An immutable snapshot of a GradientStripDrawable's constructor inputs and its two offsets.
 * newDrawable builds a new drawable from the context, background config, tail info and reversed
 * flag. It then replays the saved offsets through updateOffsets, so the copy shows the same
 * gradient slice as the source.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class GradientStripState extends Drawable.ConstantState {
    public final Context context;

    public final BackgroundConfig3 backgroundConfig;

    public final BubbleTailInfo tailInfo;

    public final boolean reversed;

    public final double stateOffsetY;

    public final double stateScrollOffset;

    public GradientStripState(Context context, BackgroundConfig3 backgroundConfig, BubbleTailInfo tailInfo, boolean reversed, double stateOffsetY, double stateScrollOffset)

    {
        this.context = context;
        this.backgroundConfig = backgroundConfig;
        this.tailInfo = tailInfo;
        this.reversed = reversed;
        this.stateOffsetY = stateOffsetY;
        this.stateScrollOffset = stateScrollOffset;
    }

    @Override
    public final int getChangingConfigurations()
    {
        // Reporting 0 declares that no configuration change affects drawables made from this
        // state.
        return 0;
    }

    @Override
    public final Drawable newDrawable()
    {
        GradientStripDrawable gradientStripDrawable = new GradientStripDrawable(this.context, this.backgroundConfig, this.tailInfo, this.reversed);
        // The offsets must be applied after construction, because a new drawable starts with both
        // at 0 and no shader. If both saved offsets are also 0, updateOffsets returns false and
        // nothing is built.
        gradientStripDrawable.updateOffsets(this.stateOffsetY, this.stateScrollOffset);

        return (Drawable)gradientStripDrawable;
    }
}
