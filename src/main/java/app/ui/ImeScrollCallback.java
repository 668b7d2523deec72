/*
 * Keeps the focused form field visible while the insets animate. On each insets pass, applyInsets
 * sets the list's bottom padding from two inset values. When the animation ends, onAnimationEnd
 * reads that padding back and scrolls the focused field up if the padding now covers it. The
 * list's padding is the only state the two methods share.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.form.assem.PcsFormContentAssem;

import java.util.List;

import X._15AZ;

public final class ImeScrollCallback extends InsetsAnimationCallback {
    public final PcsFormContentAssem contentAssem;
    public final PowerList recyclerView;

    public ImeScrollCallback(PowerList powerList, PcsFormContentAssem pcsFormContentAssem) {
        super(0);
        this.recyclerView = powerList;
        this.contentAssem = pcsFormContentAssem;
    }

    @Override
    public _15AZ applyInsets(_15AZ windowInsetsCompat, List<AlphaHolder2> list) {
        int i = windowInsetsCompat.LIZ(8).LIZLLL;
        int i2 = windowInsetsCompat.LIZ(2).LIZLLL;
        PowerList powerList = this.recyclerView;
        // The padding is the first bottom value minus the second, clamped at zero; for example 900
        // and 120 give 780, while 0 and 120 give 0 instead of -120.
        int i3 = i - i2;
        if (i3 < 0) {
            i3 = 0;
        }
        // Only the bottom padding changes; left, top and right keep their current values.
        powerList.setPadding(powerList.getPaddingLeft(), powerList.getPaddingTop(), powerList.getPaddingRight(), i3);
        // The insets are returned unchanged, so this pass does not consume them.
        return windowInsetsCompat;
    }

    @Override
    public void onAnimationEnd(AlphaHolder2 alphaHolder2) {
        PcsFormContentAssem assem = this.contentAssem;
        PowerList powerList = this.recyclerView;
        // Scrolls the focused field out from under the bottom padding, with a 16dp margin.
        View focused = powerList.findFocus();
        if (focused != null) {
            int paddingBottom = powerList.getPaddingBottom();
            // Zero padding means nothing can be covered, so no scroll is needed.
            if (paddingBottom != 0) {
                Rect rect = new Rect();
                focused.getDrawingRect(rect);
                // Moves the focused view's bounds into the list's coordinates so they can be
                // compared with the list's height.
                powerList.offsetDescendantRectToMyCoords(focused, rect);
                int visibleBottom = powerList.getHeight() - paddingBottom;
                // Example: height 2000 and padding 780 give a visible bottom of 1220, so a field
                // ending at 1300 overlaps by 80.
                int overlap = rect.bottom - visibleBottom;
                if (overlap > 0) {
                    // The 16 dp margin is scaled by density; at density 2.75 the earlier overlap
                    // of 80 scrolls by 80 + 44 = 124 px.
                    float margin = 16;
                    Context context = assem.getAssemContext();
                    Resources resources;
                    DisplayMetrics displayMetrics;
                    float density;
                    if (context != null && (resources = context.getResources()) != null
                            && (displayMetrics = resources.getDisplayMetrics()) != null) {
                        density = displayMetrics.density;
                    } else {
                        // If no display metrics can be reached, the margin is taken as 16 raw
                        // pixels.
                        density = 1.0f;
                    }
                    powerList.smoothScrollBy(0, overlap + (int) (margin * density));
                }
            }
        }
    }
}
