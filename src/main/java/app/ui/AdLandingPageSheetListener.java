/*
 * Reacts to a landing-page sheet's callbacks by pausing or resuming the shared player and dropping
 * the page's audio focus. The helper's shouldResumePlay flag decides whether collapsing or closing
 * restarts playback, and both closing paths clear it so the resume happens once. The object in
 * AdPageRegistryHolder.registry must be an AudioFocusController, because it is cast for focus
 * changes and for its listener list. The remaining eight callbacks do nothing.
 */
package app.ui;

import android.content.Context;
import android.view.MotionEvent;

import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.commercialize.utils.AdOpenHelperImpl;
import com.ss.android.ugc.aweme.landpage.popup.IAdLandingPagePopUpService;

import java.lang.ref.Reference;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AdLandingPageSheetListener implements AdLoadInfo {
    /**
     * Its shouldResumePlay flag is read and cleared here, and its landingPageKey picks the page
     * whose audio focus is dropped.
     */
    public final AdOpenHelperImpl helper;
    public final Context context;
    /**
     * May be null; when present, its pop-up is reset on hide.
     */
    public final IAdLandingPagePopUpService popUpService;

    public AdLandingPageSheetListener(AdOpenHelperImpl adOpenHelperImpl, Context context, IAdLandingPagePopUpService iAdLandingPagePopUpService) {
        this.helper = adOpenHelperImpl;
        this.context = context;
        this.popUpService = iAdLandingPagePopUpService;
    }

    @Override
    public final void onHostAttached(AdLandingHost adLandingHost) {
    }

    @Override
    public final void onClose(TuxSheet tuxSheet, AdLandingHost adLandingHost) {
    }

    @Override
    public final void onShow(TuxSheet tuxSheet, AdLandingHost adLandingHost, String str) {
    }

    @Override
    public final void onHostDetached(AdLandingHost adLandingHost) {
    }

    @Override
    public final void onTouchEvent(MotionEvent motionEvent) {
    }

    @Override
    public final void onPageLoaded() {
    }

    @Override
    public final void onSlide(TuxSheet tuxSheet, float f) {
    }

    /**
     * Closing resumes play only if the flag was set, then drops audio focus for this page and
     * clears the flag, so a later hide or hidden-state change keeps play paused.
     */
    @Override
    public final void onHide(TuxSheet tuxSheet, AdLandingHost adLandingHost, String str, String str2) {
        if (this.helper.shouldResumePlay) {
            CommentLogger.logDebug("AdOpenHelperImpl", "[onClose] close page, resume play");
            PlayerManager2.getInstance().resumePlay();
        } else {
            CommentLogger.logDebug("AdOpenHelperImpl", "[onClose] close page, continue pause");
        }
        ((AudioFocusController) AdPageRegistryHolder.registry).applyAudioFocus(this.context, this.helper.landingPageKey, false);
        this.helper.shouldResumePlay = false;
        // Only this path resets the pop-up; the hidden-state branch in onStateChanged does not.
        if (this.popUpService != null) {
            this.popUpService.resetPopUp();
        }
    }

    // States: 3 = expanded, 4 = collapsed (split screen), 5 = hidden.
    @Override
    public final void onStateChanged(TuxSheet tuxSheet, int i) {
        // Expanded (3) pauses play without touching the flag, so a later collapse or close can
        // still resume.
        if (i == 3) {
            CommentLogger.logDebug("AdOpenHelperImpl", "[onStateChanged] full screen, pause play");
            PlayerManager2.getInstance().pausePlay();
        } else if (i == 4) {
            // Collapsed (4) resumes only when the flag is set, split screen is enabled and at
            // least one registered listener reports that it is visible. The flag is kept, so a
            // later close can resume as well.
            if (this.helper.shouldResumePlay) {
                AudioFocusController audioFocusController = (AudioFocusController) AdPageRegistryHolder.registry;
                if (FeatureFlags122.isSplitScreenEnabled()) {
                    // The copy-on-write list is iterated over a snapshot, so listeners added or
                    // removed meanwhile do not break the loop. Null and cleared references are
                    // skipped.
                    for (Reference reference : (CopyOnWriteArrayList<Reference>) (CopyOnWriteArrayList) audioFocusController.listeners) {
                        if (reference != null && reference.get() != null && ((SplitScreenListener) reference.get()).isVisibleToUser()) {
                            CommentLogger.logDebug("AdOpenHelperImpl", "[onStateChanged] 7-split screen, resume play");
                            PlayerManager2.getInstance().resumePlay();
                            // Returning here skips the continue-pause log below.
                            return;
                        }
                    }
                }
            }
            // Reached when the flag is unset, split screen is off, or no listener is visible.
            CommentLogger.logDebug("AdOpenHelperImpl", "[onStateChanged] 7-split screen, continue pause");
        } else if (i == 5) {
            // Hidden (5) repeats onHide's resume-or-pause choice and focus release; any state
            // other than 3, 4 or 5 does nothing.
            if (this.helper.shouldResumePlay) {
                CommentLogger.logDebug("AdOpenHelperImpl", "[onStateChanged] close page, resume play");
                PlayerManager2.getInstance().resumePlay();
            } else {
                CommentLogger.logDebug("AdOpenHelperImpl", "[onStateChanged] close page, continue pause");
            }
            ((AudioFocusController) AdPageRegistryHolder.registry).applyAudioFocus(this.context, this.helper.landingPageKey, false);
            // Clearing the flag here means a later onHide keeps play paused.
            this.helper.shouldResumePlay = false;
        }
    }

    @Override
    public final void onRelease() {
    }
}
