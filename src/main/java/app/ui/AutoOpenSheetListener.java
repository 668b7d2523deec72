/*
 * Binds an auto-expanded landing sheet to an AutoOpenPageState and an ad event target. Showing
 * pauses the video, marks SHOWING, keeps the host fragment and copies the open-system-browser flag
 * onto the reward model's raw ad. Hiding resumes the video, marks SHOWN and re-enables dragging.
 * Touches pass through the state's tap-or-scroll check, and the first qualifying touch sends an
 * auto_openpage_ad click directly. After the page has loaded, reaching the expanded state locks
 * dragging, and several callbacks also call AdHandleTapLogger.logTap.
 */
package app.ui;

import android.view.MotionEvent;

import androidx.fragment.app.Fragment;

import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.ss.android.ugc.aweme.RewardAdModel;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;

public final class AutoOpenSheetListener implements AdLoadInfo {
    /**
     * Touches here update its downX, downY and touchReleased, which its own reportRealtimeClick
     * also reads.
     */
    public final AutoOpenPageState pageState;
    /**
     * onShow reads it without a null check, so it must be set before the sheet shows; onTouchEvent
     * skips sending when it is null.
     */
    public final AdEventTarget adEventTarget;
    /**
     * May be null; pause and resume are then skipped.
     */
    public final VideoController videoController;

    public AutoOpenSheetListener(AutoOpenPageState autoOpenPageState, AdEventTarget adEventTarget, VideoController videoController) {
        this.pageState = autoOpenPageState;
        this.adEventTarget = adEventTarget;
        this.videoController = videoController;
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
        AdHandleTapLogger.logTap();
        // A null sheet is not dismissed; the tap log still runs.
        if (tuxSheet != null) {
            tuxSheet.dismiss();
        }
    }

    @Override
    public final void onShow(TuxSheet tuxSheet, AdLandingHost adLandingHost, String str) {
        AwemeRawAd awemeRawAd;
        VideoController videoController = this.videoController;
        if (videoController != null) {
            videoController.pause(VideoFinishReason.VIDEO_FINISH_AUTO_EXPAND.getValue());
        }
        AutoOpenPageState autoOpenPageState = this.pageState;
        autoOpenPageState.sheetState = SheetState.SHOWING;
        // A host that is not a Fragment stores null, which disables the touch-state update and
        // both draggable changes for this page.
        autoOpenPageState.landingPageFragment = adLandingHost instanceof Fragment ? (Fragment) adLandingHost : null;
        RewardAdModel adModel = this.adEventTarget.getRewardAdModel();
        // The flag is copied only when the reward model and its raw ad both exist.
        if (adModel != null && (awemeRawAd = adModel.getAwemeRawAd()) != null) {
            awemeRawAd.setOpenSystemBrowser(this.pageState.openSystemBrowser);
        }
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("autoOpenLandingPage onShow, fragment: ");
        newBuilder.append((Object) adLandingHost);
        StringBuilderUtils.release(newBuilder);
        AdHandleTapLogger.logTap();
    }

    @Override
    public final void onHostDetached(AdLandingHost adLandingHost) {
    }

    @Override
    public final void onTouchEvent(MotionEvent motionEvent) {
        AutoOpenPageState autoOpenPageState = this.pageState;
        // After the first recorded click every event returns here, so the touch-state update below
        // stops too.
        if (autoOpenPageState.clickReported) {
            return;
        }
        // A release that the check does not flag as moved is taken as a click, as is a null
        // event. Down and move events are passed to the check but never taken as a click.
        if (!autoOpenPageState.checkIfOnlyScrolling(motionEvent)
                && (motionEvent == null || motionEvent.getActionMasked() == MotionEvent.ACTION_UP)) {
            // This path sends the click itself rather than through reportRealtimeClick, and an
            // ACTION_CANCEL never reaches it because it fails the ACTION_UP test.
            AdEventTarget adEventTarget = this.adEventTarget;
            if (adEventTarget != null) {
                Object targetObject = adEventTarget.getHostModel();
                if (targetObject != null) {
                    AdOpenPageEvent adOpenPageEvent = new AdOpenPageEvent("auto_openpage_ad", "click", "page", adEventTarget.getCustomAdExtraDataParams());
                    adEventTarget.trackEvent(adOpenPageEvent, targetObject);
                }
            }
            // Set even when no event went out because the target or its host model was null, so no
            // retry happens.
            this.pageState.clickReported = true;
        }
        // Runs for each event up to and including the one that records the click.
        Fragment fragment = this.pageState.landingPageFragment;
        if (fragment != null) {
            SheetHelper.updateTouchState(fragment, true);
        }
    }

    @Override
    public final void onPageLoaded() {
        // onStateChanged reads this to decide whether an expand locks dragging.
        this.pageState.pageLoaded = true;
        AdHandleTapLogger.logTap();
    }

    @Override
    public final void onSlide(TuxSheet tuxSheet, float f) {
    }

    @Override
    public final void onHide(TuxSheet tuxSheet, AdLandingHost adLandingHost, String str, String str2) {
        BottomSheetBehavior behavior;
        VideoController videoController = this.videoController;
        if (videoController != null) {
            videoController.resume();
        }
        // Hide sets SHOWN while show sets SHOWING; neither path sets the state back to CLOSE.
        this.pageState.sheetState = SheetState.SHOWN;
        Fragment fragment = this.pageState.landingPageFragment;
        // Re-enables dragging that onStateChanged may have locked.
        if (fragment != null && (behavior = SheetHelper.getBottomSheetBehavior(fragment)) != null) {
            behavior.setDraggable(true);
        }
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("autoOpenLandingPage onHide, fragment: ");
        newBuilder.append((Object) adLandingHost);
        StringBuilderUtils.release(newBuilder);
        AdHandleTapLogger.logTap();
    }

    @Override
    public final void onStateChanged(TuxSheet tuxSheet, int newState) {
        BottomSheetBehavior behavior;
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("autoOpenLandingPage onStateChanged, newState: ");
        newBuilder.append(newState);
        StringBuilderUtils.release(newBuilder);
        AdHandleTapLogger.logTap();
        // State 3 is expanded. An expand before the page loads locks nothing until the next expand
        // after loading.
        if (this.pageState.pageLoaded && newState == 3) {
            Fragment fragment = this.pageState.landingPageFragment;
            if (!(fragment == null || (behavior = SheetHelper.getBottomSheetBehavior(fragment)) == null)) {
                behavior.setDraggable(false);
            }
        }
    }

    @Override
    public final void onRelease() {
    }
}
