package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.history.AdWebHistoryActivity;
import com.ss.android.ugc.aweme.landpage.popup.AdLandingPageFullScreenActivity;
import com.ss.android.ugc.aweme.utils.ActivityStack;

public final class AdLandingStackCleaner {

    /**
     * Checks the top three activities of the stack for the sequence (top to bottom):
     *   AdWebHistoryActivity → AdLandingPageFullScreenActivity → AdWebHistoryActivity
     * If found, finishes the middle activity.
     *
     * @return whether the sequence was found, with the hash code of the bottom AdWebHistoryActivity or null
     */
    public static AdWebHistoryStackResult finishAdLandingStack() {
        boolean success = false;
        Integer bottomHash = null;

        try {
            Activity[] stack = ActivityStack.getActivityStack();
            // With fewer than three activities there can be no match, so the result is false with
            // a null hash.
            if (stack.length >= 3) {
                // The last element of the array is taken as the top of the stack.
                Activity top = stack[stack.length - 1];
                Activity middle = stack[stack.length - 2];
                Activity bottom = stack[stack.length - 3];

                boolean matched = top instanceof AdWebHistoryActivity
                        && middle instanceof AdLandingPageFullScreenActivity
                        && bottom instanceof AdWebHistoryActivity;

                if (matched) {
                    ((AdLandingPageFullScreenActivity) middle).finish();
                    bottomHash = bottom.hashCode();
                    success = true;
                }
            }
        } catch (Exception e) {
            // Any exception is reported and swallowed; the result keeps whatever values were set
            // before it.
            ErrorReporter22.report(e);
        }

        return new AdWebHistoryStackResult(success, bottomHash);
    }
}
