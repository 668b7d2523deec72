/*
 * Contract for an invite list screen. It offers a validity check, a refresh, the primary and
 * secondary contract views, and a handler that takes a dialog type and a channel holder for an
 * invite action.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.linkroom.business.contract.InteractDialogFragmentBaseContract$AbsView;

public interface CohostInviteListView {

    boolean isViewValid();

    void refresh();

    InteractDialogFragmentBaseContract$AbsView<?> getSecondaryContractView();

    boolean handleInviteAction(
            DialogType3 dialogType,
            ChannelHolder holder);

    InteractDialogFragmentBaseContract$AbsView<?> getPrimaryContractView();

}
