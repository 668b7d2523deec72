/*
 * Holds fixed card sizes in pixels and one shared shadow drawable for the scan entry card. All
 * values are computed once when the class first loads, so a later density change is not picked up.
 */
package app.ui;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

public final class CardDimens {
    public final static int strokeWidth;
    public final static int cardWidth;
    public final static int cardHeight;
    public final static float cornerRadius;
    public final static int innerWidth;
    public final static int innerHeight;
    public final static int startMargin;
    public final static GradientDrawable shadowGradient;

    static {
        startMargin = (int) ViewUtils.dpToPx(4);
        cornerRadius = ViewUtils.dpToPx(10);
        strokeWidth = (int) ViewUtils.dpToPx(2);
        cardWidth = (int) ViewUtils.dpToPx(120);
        cardHeight = (int) ViewUtils.dpToPx(136);
        // The inner size removes the stroke from both sides; for example, a 240 px width with a 4
        // px stroke gives 232 px.
        innerWidth = cardWidth - strokeWidth - strokeWidth;
        innerHeight = cardHeight - strokeWidth - strokeWidth;
        // This single static drawable is shared by every view that uses it. It fades from top to
        // bottom, from transparent black to alpha 127.
        shadowGradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{Color.argb(0, 0, 0, 0), Color.argb(75, 0, 0, 0), Color.argb(127, 0, 0, 0)});
    }
}
