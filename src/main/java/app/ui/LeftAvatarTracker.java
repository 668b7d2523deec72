/*
 * Session callback that records an avatar load result on the tracker of the assem's view model. It
 * times the load from a start time given at construction.
 */
package app.ui;

import com.ss.android.ugc.aweme.alvevex.refactor.assem.LeftAvatarAssem;

public final class LeftAvatarTracker implements SessionListCallback {
    public final LeftAvatarAssem assem;
    public final long startTime;

    public LeftAvatarTracker(LeftAvatarAssem assem, long startTime) {
        this.assem = assem;
        this.startTime = startTime;
    }


    @Override
    public void onSessionReset() {
        // Sets status 0, the value the image monitors use for an unsuccessful load. Duration and
        // source stay unchanged.
        assem.getViewModel().getTracker().avatarLoadStatus = 0;
    }

    @Override
    public void onSessionBegin() {
    }

    @Override
    public void onSessionEnd(final int code, final String message, final boolean flag) {
        assem.getViewModel().getTracker().avatarLoadStatus = 1;
        // Wall-clock milliseconds since startTime; for example, a start of 1000 and an end of 1450
        // store 450. The source is fixed at 2.
        assem.getViewModel().getTracker().avatarLoadDuration = System.currentTimeMillis() - startTime;
        assem.getViewModel().getTracker().avatarLoadFrom = 2;
    }
}
