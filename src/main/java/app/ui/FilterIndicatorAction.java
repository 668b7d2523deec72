/*
 * Runnable that switches the indicator's text with a sliding cross-fade: one text view fades and
 * slides out while the other fades and slides in from the opposite side. The reverse flag swaps
 * which view goes out and the direction of travel. run() wraps the work in a trace section and
 * swallows throwables that ExceptionFilter marks as handled.
 */
package app.ui;

import Y.ARunnableS119S0100000_34;

import android.widget.TextView;

import com.bytedance.bpea.transmit.hook.HandlerHook;

public final class FilterIndicatorAction implements Runnable {
    public final FilterIndicator indicator;
    public final CharSequence leftText;
    public final CharSequence rightText;
    public final boolean reverse;

    public FilterIndicatorAction(FilterIndicator filterIndicator, CharSequence charSequence, CharSequence charSequence2, boolean z) {
        this.indicator = filterIndicator;
        this.leftText = charSequence;
        this.rightText = charSequence2;
        this.reverse = z;
    }

    public final void startSwitchAnimation() {
        FilterIndicator filterIndicator = this.indicator;
        // Nothing is animated unless both text views exist.
        if (!(filterIndicator.leftText == null || filterIndicator.rightText == null)) {
            // Running animations and the posted callback are cancelled first, so a new switch
            // starts from fixed positions instead of mid-animation values.
            filterIndicator.animate().cancel();
            this.indicator.leftText.animate().cancel();
            this.indicator.rightText.animate().cancel();
            FilterIndicator filterIndicator2 = this.indicator;
            HandlerHook.viewRemoveCallbacks(filterIndicator2, filterIndicator2.hideRunnable);
            ViewAttachTracker.track(this.indicator);
            this.indicator.setAlpha(1.0f);
            FilterIndicator filterIndicator3 = this.indicator;
            // The previous visibility is passed to AttachInfoRecomputeHelper after forcing the
            // view visible.
            int visibility = filterIndicator3.getVisibility();
            filterIndicator3.setVisibility(0);
            AttachInfoRecomputeHelper.onVisibilityChanged(visibility, 0, filterIndicator3);
            // Without reverse, rightText goes out and leftText comes in; with reverse, the roles
            // flip.
            TextView textView = this.reverse ? this.indicator.leftText : this.indicator.rightText;
            TextView textView2 = this.reverse ? this.indicator.rightText : this.indicator.leftText;
            ViewUtils5.setTranslationX(0.0f, textView);
            // Without reverse, the incoming view starts at -slideDistance and the outgoing one
            // ends at +slideDistance; reverse mirrors both signs.
            ViewUtils5.setTranslationX(this.reverse ? FilterIndicator.slideDistance : FilterIndicator.slideDistance * -1.0f, textView2);
            ViewUtils5.setAlpha(1.0f, textView);
            ViewUtils5.setAlpha(0.0f, textView2);
            // The outgoing view shows leftText and the incoming view shows rightText, so the
            // incoming view ends up displaying the new value.
            textView.setText(this.leftText);
            textView2.setText(this.rightText);
            // Both animations last 300 ms; only the outgoing one carries an end action, a runnable
            // bound to this action.
            textView.animate().translationX(this.reverse ? FilterIndicator.slideDistance * -1.0f : FilterIndicator.slideDistance).alpha(0.0f).withEndAction(new ARunnableS119S0100000_34(this, 120)).setDuration(300).start();
            textView2.animate().translationX(0.0f).alpha(1.0f).setDuration(300).start();
        }
    }

    @Override
    public final void run() {
        MethodTrace.beginSection("FilterIndicator$PendingAction@7b2e.run");
        try {
            startSwitchAnimation();
        } catch (Throwable th) {
            // Throwables reported as handled are swallowed; any other is rethrown.
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        MethodTrace.endSection("FilterIndicator$PendingAction@7b2e.run");
    }
}
