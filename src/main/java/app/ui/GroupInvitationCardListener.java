/*
 * Image load listener bound to a GroupInvitationCardAssem that reacts to no load event beyond
 * touching the assem reference.
 */
package app.ui;

import android.graphics.drawable.Animatable;

import com.ss.android.ugc.aweme.msg.GroupInvitationCardAssem;

public final class GroupInvitationCardListener implements ImageLoadListener {
    public final GroupInvitationCardAssem assem;

    public GroupInvitationCardListener(GroupInvitationCardAssem assem) {
        this.assem = assem;
    }

    /**
     * Intermediate failure, release and intermediate set are ignored entirely.
     */
    @Override
    public final void onIntermediateFailure(String id, Throwable throwable) {
    }

    @Override
    public final void onRelease(String id) {
    }

    @Override
    public final void onIntermediateSet(Object info, String id) {
    }

    @Override
    public final void onFailure(String id, Throwable throwable) {
        // Only calls getClass, which throws NullPointerException if assem is null; nothing else
        // happens on failure, final image set or submit.
        this.assem.getClass();
    }

    @Override
    public final void onFinalImageSet(String id, Object info, Animatable animatable) {
        this.assem.getClass();
    }

    @Override
    public final void onSubmit(Object callerContext, String id) {
        this.assem.getClass();
    }
}
