/*
 * Animates a bookmark icon on a TuxIconView and switches which icon it shows. animateIcon builds
 * two chained AnimatorSets: the first pops the icon up, then shrinks and fades it out, and the
 * second grows it back in. Only the first set is started; the second is handed to the adapter on
 * the first set's listener, and the caller's listener goes to adapters on both sets.
 * updateBookmarkIcon picks a filled icon, an outlined icon or a hidden view from an int state.
 */
package app.ui;

import Y.ALAdapterS28S0100000_34;
import Y.ALAdapterS28S0200000_34;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;

import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.tiktok.lite.R;

public final class BookmarkIconAnimator {
    public static final int DEFAULT_VALUE = 0;

    public static void animateIcon(TuxIconView iconView, StateChangeListener8 listener) {
        // A null view returns at once, so neither animation runs and the listener is never passed
        // on.
        if (iconView == null) return;

        iconView.clearAnimation();
        ObjectAnimator scaleXUp = ObjectAnimator.ofFloat(iconView, "scaleX", 1.0f, 1.08f);
        ObjectAnimator scaleYUp = ObjectAnimator.ofFloat(iconView, "scaleY", 1.0f, 1.08f);
        scaleXUp.setDuration(100);
        scaleYUp.setDuration(100);

        ObjectAnimator scaleXDown = ObjectAnimator.ofFloat(iconView, "scaleX", 1.08f, 0.0f);
        ObjectAnimator scaleYDown = ObjectAnimator.ofFloat(iconView, "scaleY", 1.08f, 0.0f);
        scaleXDown.setDuration(100);
        scaleYDown.setDuration(100);

        ObjectAnimator alphaIn = ObjectAnimator.ofFloat(iconView, "alpha", 0.0f, 1.0f);
        ObjectAnimator alphaOut = ObjectAnimator.ofFloat(iconView, "alpha", 1.0f, 0.0f);
        alphaOut.setDuration(100);
        alphaIn.setDuration(100);

        // Grow slightly, then shrink and fade out
        AnimatorSet firstPhase = new AnimatorSet();
        // X and Y grow from 1.0 to 1.08 together for 100 ms. Only after scaleXUp ends do both
        // scales drop to 0 while alpha goes to 0, for another 100 ms, so this phase lasts 200 ms
        // and ends with the icon at scale 0 and fully transparent.
        firstPhase.play(scaleXUp).with(scaleYUp);
        firstPhase.play(scaleXDown).with(scaleYDown).with(alphaOut).after(scaleXUp);

        ObjectAnimator scaleXStart = ObjectAnimator.ofFloat(iconView, "scaleX", 0.0f, 1.08f);
        ObjectAnimator scaleYStart = ObjectAnimator.ofFloat(iconView, "scaleY", 0.0f, 1.08f);
        scaleXStart.setDuration(100);
        scaleYStart.setDuration(100);

        ObjectAnimator scaleXEnd = ObjectAnimator.ofFloat(iconView, "scaleX", 1.08f, 1.0f);
        ObjectAnimator scaleYEnd = ObjectAnimator.ofFloat(iconView, "scaleY", 1.08f, 1.0f);
        scaleXEnd.setDuration(100);
        scaleYEnd.setDuration(100);

        // Grow back in with a fade, then settle to normal size
        AnimatorSet secondPhase = new AnimatorSet();
        // Scale goes from 0 to 1.08 while alpha goes from 0 to 1 over 100 ms. Then the scale goes
        // from 1.08 back to 1.0 over 100 ms, leaving the icon at normal size and opacity after 200
        // ms.
        secondPhase.play(scaleXStart).with(scaleYStart).with(alphaIn);
        secondPhase.play(scaleXEnd).with(scaleYEnd).after(scaleXStart);

        // secondPhase is never started in this method; it only reaches the adapter here, so
        // whether and when it runs depends on ALAdapterS28S0200000_34.
        firstPhase.addListener(new ALAdapterS28S0200000_34(listener, secondPhase, 5));
        secondPhase.addListener(new ALAdapterS28S0100000_34(listener, 25));

        AnimatorSet animatorSet = firstPhase;
        animatorSet.start();
    }

    public static void updateBookmarkIcon(TuxIconView iconView, int state) {
        if (iconView == null) return;

        // Both visible states use the same theme attribute for the tint, so only the drawable
        // differs between them.
        int accentColorAttr = R.attr.a0r;
        // State 0 shows the filled icon and state 1 the outlined one, both after passing 0
        // (View.VISIBLE's value). State 2 passes 8 (View.GONE's value) and leaves the icon as it
        // was. Any other state changes nothing.
        if (state == 0) {
            ViewUtils2.changeVisibility(iconView, 0);
            IconBuilder builder = new IconBuilder();
            builder.iconRes = R.raw.icon_bookmark_fill;
            builder.tintAttr = accentColorAttr;
            iconView.setTuxIcon(builder);
        } else if (state == 1) {
            ViewUtils2.changeVisibility(iconView, 0);
            IconBuilder builder = new IconBuilder();
            builder.iconRes = R.raw.icon_bookmark;
            builder.tintAttr = accentColorAttr;
            iconView.setTuxIcon(builder);
        } else if (state == 2) {
            ViewUtils2.changeVisibility(iconView, 8);
        }
    }
}
