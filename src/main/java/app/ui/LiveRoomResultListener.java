/*
 * On result code 1, hides the fragment's loading view and requests the feed again with the stored
 * enter reason and false; the request code and data are ignored, and any other result code does
 * nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.bottomtab.ui.LiveRoomWrapperFragment;

public final class LiveRoomResultListener implements ResultListener10 {
    public final LiveRoomWrapperFragment fragment;
    public final EnterReason reason;

    public LiveRoomResultListener(LiveRoomWrapperFragment liveRoomWrapperFragment, EnterReason enterReason) {
        this.fragment = liveRoomWrapperFragment;
        this.reason = enterReason;
    }

    @Override
    public final void onResult(int requestCode, int resultCode, Object data) {
        if (resultCode == 1) {
            this.fragment.toggleLoadingView(false);
            this.fragment.requestFeed(this.reason, false);
        }
    }
}
