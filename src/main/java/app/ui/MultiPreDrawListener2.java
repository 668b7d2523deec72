/*
 * Runs a layout-dependent step just before a view draws. onPreDraw dispatches by kind either to a
 * marquee setup for a preview widget's title or to a first-draw timing record for a panel. Each
 * handler removes this listener from the view's ViewTreeObserver and from
 * ViewTreeObserverRegistry, but only when its view is present. Both handlers return true so the
 * pending draw goes ahead.
 */
package app.ui;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.bytedance.android.livesdk.broadcast.preview.widget.revision.PreviewDecouplingCenterWidget;

/** Pre-draw listener whose behaviour is selected by {@code kind}; each handler removes itself after running. */
public class MultiPreDrawListener2 implements ViewTreeObserver.OnPreDrawListener {
    public Object target;
    public final int kind;

    /**
     * Compares the measured title text with the width left after compound padding, and enables a
     * single-pass marquee when the text overflows. For example, text measuring 320 px in a 300 px
     * view with 10 px of padding on each side leaves 280 px, so the marquee is turned on.
     */
    public static final boolean marqueeTitleOnPreDraw(MultiPreDrawListener2 listener) {
        ScalableTextView titleView = ((PreviewDecouplingCenterWidget) listener.target).titleView;
        // With no title view the listener is not removed, so it runs again on the next pre-draw.
        if (titleView == null) {
            return true;
        }
        float measuredWidth = titleView.getPaint().measureText(titleView.getText().toString());
        int availableWidth = ((titleView.getWidth() - titleView.getCompoundPaddingLeft()) - titleView.getCompoundPaddingRight());
        // The listener is unregistered before styling, so later draw passes neither repeat the
        // measurement nor bump the count again.
        ViewTreeObserver observer = titleView.getViewTreeObserver();
        if (observer != null) {
            observer.removeOnPreDrawListener(listener);
            ViewTreeObserverRegistry.unregisterObserver(observer, listener, ViewTreeObserver.OnPreDrawListener.class);
        }
        // Text wider than the available space scrolls as a marquee
        if (measuredWidth > availableWidth) {
            PreviewDecouplingCenterWidget widget = (PreviewDecouplingCenterWidget) listener.target;
            TextView titleView2 = widget.titleView;
            if (titleView2 != null) {
                titleView2.setSelected(true);
            }
            TextView marqueeView = widget.titleView;
            if (marqueeView != null) {
                marqueeView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            }
            TextView repeatView = widget.titleView;
            if (repeatView != null) {
                repeatView.setMarqueeRepeatLimit(1);
            }
            View fadeView = widget.titleView;
            if (fadeView != null) {
                fadeView.setHorizontalFadingEdgeEnabled(true);
            }
            // Increments the shared marquee show count once for each overflow found.
            ObservableValue<Integer> counter = AnchorEntranceCache.marqueeShowCount;
            counter.set(Integer.valueOf(counter.get().intValue() + 1));
        }
        return true;
    }

    public static final boolean recordFirstDrawOnPreDraw(MultiPreDrawListener2 listener) {
        FirstDrawPanel panel = (FirstDrawPanel) listener.target;
        // Clearing pendingFirstDraw first means that only the first pass records timing.
        if (panel.pendingFirstDraw) {
            panel.pendingFirstDraw = false;
            ClickTimeTracker.drawStartMillis = SystemClock.uptimeMillis();
            // The duration is uptime now minus the panel's start time; for example, a start of
            // 1000 and a current time of 1450 log 450 ms with firstDrawTag.
            ClickTimeTracker.drawDurationMillis = (SystemClock.uptimeMillis() - panel.firstDrawStartTime);
            GiftLeafBuilder.logDrawDuration(ClickTimeTracker.drawDurationMillis, panel.firstDrawTag);
        }
        View contentView = panel.contentView;
        // If contentView is null the listener cannot be removed and stays registered.
        if (contentView != null) {
            ViewTreeObserver observer = contentView.getViewTreeObserver();
            if (observer != null) {
                observer.removeOnPreDrawListener(listener);
                ViewTreeObserverRegistry.unregisterObserver(observer, listener, ViewTreeObserver.OnPreDrawListener.class);
            }
        }
        return true;
    }

    @Override
    public final boolean onPreDraw() {
        switch (kind) {
            case 0: return marqueeTitleOnPreDraw((MultiPreDrawListener2) this);
            case 1: return recordFirstDrawOnPreDraw((MultiPreDrawListener2) this);
            // Unknown kinds return false, which cancels the current draw pass, and they never
            // remove the listener.
            default: return false;
        }
    }

    public MultiPreDrawListener2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
