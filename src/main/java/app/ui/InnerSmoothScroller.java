/*
 * Customises a smooth scroller for two hosts chosen by kind. Kind 0 runs a callback stored in host
 * when scrolling starts and shifts the scroll distance by a centring term. Kind 1 reads a one-shot
 * fast-scroll flag from an InnerChatLinearLayoutManager host to pick its speed. Both kinds report
 * vertical snap preference 1, and other kinds defer to the base class.
 */
package app.ui;

import android.content.Context;
import android.util.DisplayMetrics;

import com.ss.android.ugc.aweme.im.ui.recyclerview.InnerChatLinearLayoutManager;

import kotlin.jvm.functions.Function0;

public class InnerSmoothScroller extends SmoothScrollerBase {

    // Selects which host type this scroller serves.
    public final int kind;
    public Object host;

    public InnerSmoothScroller(Context context, Object host, int kind) {
        super(context);
        this.kind = kind;
        this.host = host;
    }

    /**
     * The inherited onStart runs before the callback; for kind 0 the host must be a Function0.
     */
    public static final void onStartWithCallback(InnerSmoothScroller self) {
        self.superOnStart();
        ((Function0)self.host).invoke();
    }

    public static final int calculateCenteredDtToFit(
            InnerSmoothScroller self,
            int viewStart,
            int viewEnd,
            int boxStart,
            int boxEnd,
            int snapPreference
    ) {
        // Adds half the view length minus half the box length to the inherited distance: a view
        // spanning 100..200 in a box spanning 0..1000 adds 50 - 500 = -450. Integer division
        // truncates odd lengths, so a 101-pixel view counts as 50.
        return self
                        .superCalculateDtToFit(
                                viewStart, viewEnd, boxStart, boxEnd, snapPreference)
                + (((viewEnd - viewStart) / 2) - ((boxEnd - boxStart) / 2));
    }

    public static final float calculateChatSpeedPerPixel(InnerSmoothScroller self, DisplayMetrics displayMetrics) {
        // The flag is cleared as soon as it is read, so only the next calculation uses
        // 50/densityDpi; later ones use 25/densityDpi, for example about 0.104 versus 0.052 at 480
        // dpi.
        if (((InnerChatLinearLayoutManager)self.host).fastScroll) {
            ((InnerChatLinearLayoutManager)self.host).fastScroll = false;
            return 50.0f / displayMetrics.densityDpi;
        } else {
            return 25.0f / displayMetrics.densityDpi;
        }
    }

    /**
     * Both kinds return the same constant, so vertical snapping does not differ between them.
     */
    public static final int getCallbackSnapPreference(InnerSmoothScroller self) {
        return 1;
    }

    public static final int getChatSnapPreference(InnerSmoothScroller self) {
        return 1;
    }

    @Override
    public final void onStart() {
        if (this.kind != 0) {
            super.onStart();
        } else {
            onStartWithCallback(this);
        }
    }

    @Override
    public final int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        switch (this.kind) {
            case 0:
                return calculateCenteredDtToFit(this, viewStart, viewEnd, boxStart, boxEnd, snapPreference);
            default:
                return super.calculateDtToFit(viewStart, viewEnd, boxStart, boxEnd, snapPreference);
        }
    }

    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        switch (this.kind) {
            case 1:
                return calculateChatSpeedPerPixel(this, displayMetrics);
            default:
                return super.calculateSpeedPerPixel(displayMetrics);
        }
    }

    @Override
    public final int getVerticalSnapPreference() {
        switch (this.kind) {
            case 0:
                return getCallbackSnapPreference(this);
            case 1:
                return getChatSnapPreference(this);
            default:
                return super.getVerticalSnapPreference();
        }
    }

    // Gives the static helpers access to the inherited implementation.
    private void superOnStart() {
        super.onStart();
    }

    private int superCalculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        return super.calculateDtToFit(viewStart, viewEnd, boxStart, boxEnd, snapPreference);
    }
}
