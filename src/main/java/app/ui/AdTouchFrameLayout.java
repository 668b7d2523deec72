/*
 * A frame layout that keeps every touch for itself, because onInterceptTouchEvent always returns
 * true, so its children never get events. While touchToGone is true, which is the default, each
 * dispatched event hides the layout and logs the touch ad event type with the held aweme's raw ad,
 * or null when no aweme is set. The event then goes on to the normal FrameLayout dispatch.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.bytedance.ies.ugc.aweme.commercialize.splash.report.TopViewAdEventLogger;
import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class AdTouchFrameLayout extends FrameLayout {
    public Aweme aweme;
    public boolean touchToGone = true;

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        return true;
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        if (this.touchToGone) {
            // 8 is View.GONE, so the layout stops taking up space as well as drawing.
            ViewUtils5.setVisibility(this, 8);
            AdEventLogger logger = TopViewAdEventLogger.getLogger();
            AdLogTypes.INSTANCE.getClass();
            TouchAdEvent touchEventType = AdLogTypes.touchEventType;
            Aweme current = this.aweme;
            logger.logAd((AdEvent) touchEventType, current != null ? current.getAwemeRawAd() : null);
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    public final Aweme getAweme() {
        return this.aweme;
    }

    public final boolean getTouchToGone() {
        return this.touchToGone;
    }

    public final void setAweme(Aweme aweme2) {
        this.aweme = aweme2;
    }

    public final void setTouchToGone(boolean z) {
        this.touchToGone = z;
    }

    public AdTouchFrameLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
