/*
 * Drives an auto-expanded landing sheet through the controller's shared fields. Showing pauses the
 * ad container, marks the sheet SHOWING, keeps the host fragment and copies the controller's
 * open-system-browser flag onto the ad. Hiding resumes the container, marks it SHOWN and
 * re-enables dragging. Touches are passed to the controller's scroll check, and a click goes
 * through the click listener once while clickReported stays set. After the page has loaded,
 * reaching the expanded state locks dragging until the next hide, and onClose only dismisses the
 * sheet.
 */
package app.ui;

import android.view.MotionEvent;

import androidx.fragment.app.Fragment;

import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;

public final class AutoOpenAdSheetListener implements AdLoadInfo {
    public final AwemeRawAd awemeRawAd;
    public final DirectOpenLandingController controller;
    /**
     * May be null; the click is still marked as reported without it.
     */
    public final AutoOpenClickListener clickListener;
    /**
     * May be null; pause and resume are then skipped, while the state changes still apply.
     */
    public final AdContainerDelegate containerDelegate;

    /**
     * Accepts only GmtAutoOpenClickListener but stores it as the plain interface.
     */
    public AutoOpenAdSheetListener(DirectOpenLandingController directOpenLandingController, GmtAutoOpenClickListener autoOpenClickListener, AdContainerDelegate adContainerDelegate, AwemeRawAd awemeRawAd) {
        this.controller = directOpenLandingController;
        this.clickListener = autoOpenClickListener;
        this.containerDelegate = adContainerDelegate;
        this.awemeRawAd = awemeRawAd;
    }

    @Override
    public final void onHostAttached(AdLandingHost adLandingHost) {
    }

    @Override
    public final void onClose(TuxSheet tuxSheet, AdLandingHost adLandingHost) {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("autoOpenLandingPage onClose, fragment: ");
        newBuilder.append((Object) adLandingHost);
        StringBuilderUtils.release(newBuilder);
        // With a null sheet nothing is dismissed.
        if (tuxSheet != null) {
            tuxSheet.dismiss();
        }
    }

    @Override
    public final void onShow(TuxSheet tuxSheet, AdLandingHost adLandingHost, String str) {
        AdContainerDelegate adContainerDelegate = this.containerDelegate;
        if (adContainerDelegate != null) {
            adContainerDelegate.pause(OpenType.VIDEO_FINISH_AUTO_EXPAND.getValue());
        }
        this.controller.landingState = AdSheetState.SHOWING;
        // A host that is not a Fragment leaves the field null, which turns off the touch-state
        // update and both draggable changes.
        this.controller.landingPageFragment = adLandingHost instanceof Fragment ? (Fragment) adLandingHost : null;
        // Copied on every show, so a flag change made on the controller before showing takes
        // effect.
        this.awemeRawAd.setOpenSystemBrowser(this.controller.openSystemBrowser);
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("autoOpenLandingPage onShow, fragment: ");
        newBuilder.append((Object) adLandingHost);
        StringBuilderUtils.release(newBuilder);
    }

    @Override
    public final void onHostDetached(AdLandingHost adLandingHost) {
    }

    @Override
    public final void onTouchEvent(MotionEvent motionEvent) {
        // Once a click is recorded, this early return also skips the touch-state update below for
        // every later event.
        if (this.controller.clickReported) {
            return;
        }
        // A release that the check does not flag as moved counts as a click, as does a null event.
        // Down and move events are passed to the check but never count as a click.
        if (!this.controller.checkIfOnlyScrolling(motionEvent)
                && (motionEvent == null || motionEvent.getActionMasked() == MotionEvent.ACTION_UP)) {
            // An ACTION_CANCEL is never counted, since it fails the ACTION_UP test even when it
            // did not move.
            AutoOpenClickListener autoOpenClickListener = this.clickListener;
            if (autoOpenClickListener != null) {
                autoOpenClickListener.onAutoOpenClick();
            }
            // Set even without a listener, so that click is never reported later.
            this.controller.clickReported = true;
        }
        // Runs for each event up to and including the one that records the click.
        Fragment fragment = this.controller.landingPageFragment;
        if (fragment != null) {
            SheetHelper.updateTouchState(fragment, true);
        }
    }

    @Override
    public final void onPageLoaded() {
        // Read by onStateChanged to gate the drag lock; nothing in this class clears it.
        this.controller.pageLoaded = true;
    }

    @Override
    public final void onSlide(TuxSheet tuxSheet, float f) {
    }

    /**
     * Re-enabling dragging undoes the lock that onStateChanged sets on expand.
     */
    @Override
    public final void onHide(TuxSheet tuxSheet, AdLandingHost adLandingHost, String str, String str2) {
        AdContainerDelegate adContainerDelegate = this.containerDelegate;
        if (adContainerDelegate != null) {
            adContainerDelegate.resume();
        }
        // landingState becomes SHOWING on show and SHOWN on hide; nothing here sets a closed
        // value.
        this.controller.landingState = AdSheetState.SHOWN;
        Fragment fragment = this.controller.landingPageFragment;
        if (fragment != null) {
            BottomSheetBehavior behavior = SheetHelper.getBottomSheetBehavior(fragment);
            if (behavior != null) {
                behavior.setDraggable(true);
            }
        }
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("autoOpenLandingPage onHide, fragment: ");
        newBuilder.append((Object) adLandingHost);
        StringBuilderUtils.release(newBuilder);
    }

    @Override
    public final void onStateChanged(TuxSheet tuxSheet, int newState) {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("autoOpenLandingPage onStateChanged, newState: ");
        newBuilder.append(newState);
        StringBuilderUtils.release(newBuilder);
        // Both conditions are needed. An expand (3) seen before the page loads locks nothing, and
        // the lock then waits for the next expand after loading.
        if (this.controller.pageLoaded && newState == 3) {
            Fragment fragment = this.controller.landingPageFragment;
            if (fragment != null) {
                BottomSheetBehavior behavior = SheetHelper.getBottomSheetBehavior(fragment);
                if (behavior != null) {
                    behavior.setDraggable(false);
                }
            }
        }
    }

    @Override
    public final void onRelease() {
    }
}
