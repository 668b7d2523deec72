/*
 * Handles a bridge call that fetches the co-host rivals list from the live interaction service. It
 * casts the params to FetchCohostListParams and picks an invite mode. It then passes that mode,
 * the entrance and the rival section to fetchRivalsList, and RivalsListsCallback receives the
 * result along with the completion block.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.api.IInteractService;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

public final class LiveInviteHandler extends FetchCohostListMethod {

    @Override
    public final void handle(XBaseParamModel xBaseParamModel, CompletionBlock completionBlock, BridgeContext2 iBridgeContext) {
        FetchCohostListParams params = (FetchCohostListParams) xBaseParamModel;
        IInteractService interactService = ServiceLocator26.getService(IInteractService.class);
        // An explicit scene wins; otherwise the mode follows the current link state
        int inviteMode;
        // A scene of 0 or below counts as no scene; e.g. scene 3 becomes mode 3, while scene 0
        // with two linked users gives INVITE_MORE unless the service is full-list-only.
        if (params.getScene().intValue() > 0) {
            inviteMode = params.getScene().intValue();
        } else if (interactService.isFullListOnly()) {
            inviteMode = InviteMode.WONT_INVITE_BUT_JUST_GET_FULL_LIST.getValue();
        } else if (interactService.getLinkedUserCount() >= 2) {
            inviteMode = InviteMode.INVITE_MORE.getValue();
        } else {
            inviteMode = InviteMode.Normal.getValue();
        }

        // The entrance and rival section are unboxed here, so the params must carry them.
        interactService.fetchRivalsList(
                inviteMode,
                params.getEntrance().intValue(),
                params.getRivalSection().intValue(),
                new RivalsListsCallback(this, completionBlock, params, interactService));
    }
}
