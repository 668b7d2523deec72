/*
 * Pager page transformer that shrinks, shifts and fades neighbouring pages as they move away from
 * the centre. Whether scaling runs is decided once per swipe: a settled position of -1, 0 or 1
 * re-arms the pending flag and resets the page to full size, and the first intermediate frame then
 * picks the near or far setting from the panel holder. Pages more than one page away are made
 * fully transparent.
 */
package app.ui;

import android.view.View;

public final class CardScalePageTransformer implements PageTransformer3 {

    public final PanelMarker4 marker;
    /**
     * True until the first intermediate frame of a swipe has chosen scaleEnabled.
     */
    public Boolean pending;
    /**
     * Whether the current swipe applies scaling; both flags start true.
     */
    public Boolean scaleEnabled;

    public CardScalePageTransformer(DetailFragmentPanelHolder marker) {
        this.marker = marker;
        scaleEnabled= true;
        pending= scaleEnabled;
    }

    /**
     * The scale factor is 1 minus the distance from centre, floored at 0.85: position 0.1 gives
     * 0.9, and 0.5 or beyond gives 0.85. Alpha runs linearly from 0.5 at factor 0.85 to 1.0 at
     * factor 1.0, so factor 0.9 gives about 0.67.
     */
    public static void applyScale(View view, float position) {
        int w = view.getWidth();
        int h = view.getHeight();
        float factor = Math.max(0.85F, 1.0F - Math.abs(position));
        // Worked example with position 0.1 on a 1000 by 2000 view: factor 0.9, shrink 100,
        // widthShrink 50.
        float shrink = (1.0F - factor) * (float) h / 2.0F;
        float widthShrink = (1.0F - factor) * (float) w / 2.0F;
        // Pages left of centre move right by widthShrink minus shrink/2 (50 - 50 = 0 in the
        // example), and pages right of centre move by the negation.
        if (position < 0.0F) {
            ViewUtils5.setTranslationX(view, widthShrink - shrink / 2.0F);
        } else {
            ViewUtils5.setTranslationX(view, -widthShrink + shrink / 2.0F);
        }
        ViewUtils5.setScaleX(view, factor);
        ViewUtils5.setScaleY(view, factor);
        // 0.14999998F matches the float result of 1.0F - 0.85F, so a factor of 1.0 gives an alpha
        // of 1.0.
        ViewUtils5.setAlpha(view, 0.5F + (factor - 0.85F) / 0.14999998F * 0.5F);
    }

    @Override
    public final void transformPage(View view, float position) {
        // Pages further left than one page are hidden.
        if (position < -1.0F) {
            ViewUtils5.setAlpha(view, 0.0F);
        } else {
            if (position <= 1.0F) {
                // Without a panel holder, pages in the visible range are neither reset nor scaled.
                if (marker == null) {
                    return;
                }
                // Settled positions re-arm the per-swipe decision; applyScale with 0 gives factor
                // 1, zero translation and alpha 1.
                if (position == 0.0 || position == -1.0F || position == 1.0F) {
                    pending= true;
                    scaleEnabled= true;
                    applyScale(view, 0.0F);
                    return;
                }

                // Once a swipe has decided against scaling, its later frames leave the page
                // untouched.
                if (!scaleEnabled) {
                    return;
                }
                // Decide once per swipe whether scaling applies
                if (pending) {
                    pending= false;
                    // Positions in (-0.5, 0) or (0.5, 1) select nearScaleEnabled; every other
                    // intermediate position selects farScaleEnabled.
                    if ((position < 0.0F && position > -0.5F) || (position > 0.5F && position < 1.0F)) {
                        // The cast relies on the constructor only accepting a
                        // DetailFragmentPanelHolder.
                        scaleEnabled = ((DetailFragmentPanelHolder) marker).panel.nearScaleEnabled;
                    } else {
                        scaleEnabled = ((DetailFragmentPanelHolder) marker).panel.farScaleEnabled;
                    }
                }

                if (scaleEnabled) {
                    applyScale(view, position);
                }
                return;
            }
            // Pages further right than one page are hidden.
            ViewUtils5.setAlpha(view, 0.0F);
        }
    }
}
