/*
 * Bridges follow-status callbacks to a GuestNicknameElement held weakly. It reports the element's
 * user id and plays or hides follow UI only when the followed state changes.
 */
package app.ui;

import java.lang.ref.WeakReference;

public final class NicknameFollowAdapter implements FollowStatusCallback {

    public final WeakReference<GuestNicknameElement> viewRef;

    public NicknameFollowAdapter(GuestNicknameElement guestNicknameElement) {
        this.viewRef = new WeakReference<>(guestNicknameElement);
    }

    @Override
    public final Long getUserId() {
        GuestNicknameElement guestNicknameElement = this.viewRef.get();
        // Null when the element has been collected or has no user.
        if (guestNicknameElement == null || guestNicknameElement.user == null) {
            return null;
        }
        return guestNicknameElement.user.getId();
    }

    @Override
    public final void setFollowed(boolean z) {
        GuestNicknameElement guestNicknameElement = this.viewRef.get();
        if (guestNicknameElement == null) {
            return;
        }
        Logger26.info("NicknameBizViewElement", StringBuilders.build(StringBuilders.obtain().append("lastFollowStatus=").append(guestNicknameElement.lastFollowStatus).append(", isFollowed=").append(z).append(", isFromMaskClicked=").append(false)));
        // A repeated state returns early, so the animation does not replay for duplicate
        // callbacks.
        if (guestNicknameElement.lastFollowStatus == z) {
            return;
        }
        // Becoming followed plays the follow animation, and becoming unfollowed updates the follow
        // button's visibility instead.
        if (z) {
            guestNicknameElement.playFollowAnimation();
        } else {
            guestNicknameElement.updateFollowButtonVisibility();
        }
        // Saved only after a real change, so the next callback is compared with this value.
        guestNicknameElement.lastFollowStatus = z;
    }
}
