/*
 * Holds the mutable state of one auto-opened landing page, which its sheet listener and the
 * reporting methods share. checkIfOnlyScrolling records where a touch went down and, on release,
 * whether it moved. reportRealtimeClick reports only after such a release. reportShow and the
 * click flag keep each event to one report while they stay set.
 */
package app.ui;

import android.view.MotionEvent;

import androidx.fragment.app.Fragment;

public final class AutoOpenPageState {
    public boolean clickReported;
    public boolean showReported;
    public boolean openSystemBrowser;
    public boolean pageLoaded;
    /**
     * Target for reportRealtimeClick, assigned from outside; a null target sends nothing.
     */
    public AdEventTarget adEventTarget;
    public Fragment landingPageFragment;
    /**
     * Position of the last down event, kept until the next down.
     */
    public float downX;
    public float downY;
    /**
     * False after a down and true after an up or cancel; it gates reportRealtimeClick.
     */
    public boolean touchReleased;
    public boolean tapReported;
    /**
     * Starts at CLOSE; the sheet listener moves it to SHOWING and SHOWN.
     */
    public SheetState sheetState = SheetState.CLOSE;

    // Returns true when the released touch moved more than a few pixels from where it went down.
    public final boolean checkIfOnlyScrolling(MotionEvent motionEvent) {
        // getAction is compared unmasked: 0 is ACTION_DOWN, 1 is ACTION_UP and 3 is ACTION_CANCEL.
        // A move, any other action or a null event returns false and leaves the release flag
        // unchanged.
        Integer valueOf = motionEvent != null ? Integer.valueOf(motionEvent.getAction()) : null;
        boolean z = false;
        if (valueOf != null) {
            if (valueOf.intValue() == 0) {
                this.downX = motionEvent.getX();
                this.downY = motionEvent.getY();
                this.touchReleased = false;
            } else if (valueOf != null && (valueOf.intValue() == 1 || valueOf.intValue() == 3)) {
                // Example: a down at (100, 100) and an up at (104, 107) give deltas 4 and 7, and 7
                // exceeds 5, so the touch counts as moved. Without a prior down, the deltas are
                // measured from the previous down or from (0, 0).
                float abs = Math.abs(motionEvent.getX() - this.downX);
                float abs2 = Math.abs(motionEvent.getY() - this.downY);
                if (abs > ((float) 5) || abs2 > ((float) 5)) {
                    z = true;
                }
                this.touchReleased = true;
                StringBuilder newBuilder = StringBuilderUtils.newBuilder();
                newBuilder.append("checkIfOnlyScrolling, deltaX: ");
                newBuilder.append(abs);
                newBuilder.append(", deltaY: ");
                newBuilder.append(abs2);
                StringBuilderUtils.release(newBuilder);
                AdHandleTapLogger.logTap();
                return z;
            }
        }
        return false;
    }

    /**
     * showReported is set even when the target is null, so a later call with a real target reports
     * nothing. onRewardAdShow runs whenever the target exists, even if its host model is null.
     */
    public final void reportShow(AdEventTarget adEventTarget) {
        if (this.showReported) {
            return;
        }
        if (adEventTarget != null) {
            Object hostModel = adEventTarget.getHostModel();
            if (hostModel != null) {
                AdOpenPageEvent adOpenPageEvent = new AdOpenPageEvent("direct_openpage_ad", "show", "page", adEventTarget.getCustomAdExtraDataParams());
                adEventTarget.trackEvent(adOpenPageEvent, hostModel);
            }
            adEventTarget.onRewardAdShow(null);
        }
        this.showReported = true;
    }

    /**
     * z true means the touch moved. With the setting on, only an unmoved touch is reported, as
     * click. With it off, a moved touch is reported as slide and an unmoved one as click.
     * clickReported is set even when nothing was sent.
     */
    public final void reportRealtimeClick(boolean z) {
        // Does nothing until checkIfOnlyScrolling has seen an up or cancel since the last down.
        if (!this.touchReleased) {
            return;
        }
        if ((Boolean) SettingGroup932.setting.getValue()) {
            if (!z) {
                AdClickReporter2.reportClick(this.adEventTarget, false);
            }
        } else {
            AdClickReporter2.reportClick(this.adEventTarget, z);
        }
        this.clickReported = true;
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("reportRealtimeClick, isScrolling: ");
        newBuilder.append(z);
        StringBuilderUtils.release(newBuilder);
        AdHandleTapLogger.logTap();
    }
}
