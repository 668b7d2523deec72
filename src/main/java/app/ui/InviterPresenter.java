/*
 * Concrete presenter for the combined-match inviter fragment that passes the fragment straight to
 * the base constructor.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.matchv2.connection.combinedmatch.view.CombinedMatchInviterFragment;

public final class InviterPresenter extends InviterPresenterBase {
    public InviterPresenter(CombinedMatchInviterFragment combinedMatchInviterFragment) {
        super(combinedMatchInviterFragment);
    }
}
