/*
 * One-shot detach listener that stops an exposed feed cell once its view leaves the window. On
 * detach it unregisters itself, logs the cell's item id with the stored reason, and then pushes an
 * all-false exposure state to the cell.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.vh.FriendsV3BaseAwemeCell;
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.component.FriendsV3PageStateComponent;

public final class ExposedItemDetachListener implements View.OnAttachStateChangeListener {
    public final View view;
    public final FriendsV3PageStateComponent component;
    public final FriendsV3BaseAwemeCell cell;
    /**
     * Used only in the detach log line; the state pushed to the cell carries VERTICAL_IDLE
     * instead.
     */
    public final ExposeReason reason;

    public ExposedItemDetachListener(View view, FriendsV3PageStateComponent friendsV3PageStateComponent, FriendsV3BaseAwemeCell friendsV3BaseAwemeCell, ExposeReason exposeReason) {
        this.view = view;
        this.component = friendsV3PageStateComponent;
        this.cell = friendsV3BaseAwemeCell;
        this.reason = exposeReason;
    }

    /**
     * Attaching needs no action; only detaching matters.
     */
    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
        // Because the listener unregisters itself first, a later re-attach and detach of the same
        // view does not run this again.
        this.view.removeOnAttachStateChangeListener(this);
        // A cell with no item logs item=null rather than failing.
        Aweme aweme = this.cell.getAweme();
        FriendsV3PageStateComponent.logWithReason("handleExposedItemDetach, item=" + (aweme != null ? aweme.getAid() : null), this.reason);
        // All three flags are FALSE.
        this.cell.updatePlaybackState(new ExposureState3(Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, ExposeReason.VERTICAL_IDLE));
    }
}
