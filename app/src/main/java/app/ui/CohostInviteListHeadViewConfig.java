/*
 * Mutable bundle of settings for the invite list header: the views to show, title flags, the
 * list's scroll state, and callbacks for compress and extend. CohostInviteListScrollListener
 * writes the scroll state and title flags into the header's current instance and hands it back
 * through updateHeadViewConfig. toString prints only the title flags and the scroll state.
 */
package app.ui;

import android.view.View;

import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CohostInviteListHeadViewConfig {
    public View primaryView;
    public boolean visible;

    public DataChannel dataChannel;
    public boolean showInvitePanelTitle;

    public View secondaryView;
    public boolean showCompressInvitePanelTitle;
    public boolean showExtendInvitePanelTitle;

    /**
     * Holds the int returned by an InviteListScrollState's getState(), not the enum itself.
     */
    public int inviteListScrollState;
    public Function0<Unit> onCompressCallback;
    public Function0<Unit> onExtendCallback;

    public CohostInviteListHeadViewConfig() {}

    @Override
    public String toString() {
        // Views, the data channel, visibility and the callbacks are left out of the printed text.
        return StringBuilderUtils.release(StringBuilderUtils.newBuilder()
                .append("MultiHostInviteListHeadViewConfig(")
                .append("showInvitePanelTitle = ").append(showInvitePanelTitle).append(
                        " showCompressInvitePanelTitle = ").append(showCompressInvitePanelTitle)
                .append(" showExtendInvitePanelTitle = ").append(showExtendInvitePanelTitle)
                .append(" inviteListScrollState = ").append(inviteListScrollState)
                .append(')'));
    }

}
