/*
 * PowerList whose top fading edge strength is always zero, so no fade is drawn at its top edge.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;

public final class NoTopFadingPowerList extends PowerList {

    public NoTopFadingPowerList(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public float getTopFadingEdgeStrength() {
        return 0.0f;
    }
}
