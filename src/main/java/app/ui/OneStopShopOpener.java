/*
 * Opens the playbook detail through the interaction service's session for a pending
 * CloseSheetAndOpenPlaybook action; with no session it does nothing and still returns Unit.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.api.IInteractService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import webcast.data.multi_guest_play.Playbook;
import webcast.data.multi_guest_play.PlaybookContent;

public final class OneStopShopOpener extends BaseLambda implements Function0 {
    public final OneStopAction $stateHolder;

    public OneStopShopOpener(OneStopAction oneStopAction) {
        super(0);
        this.$stateHolder = oneStopAction;
    }

    @Override
    public final Object invoke() {
        InteractSession interactSession = ServiceLocator.get(IInteractService.class)
                .getInteractSession(null);
        if (interactSession != null) {
            // $stateHolder must be a CloseSheetAndOpenPlaybook, such as the one
            // PlaybookStateUpdate wraps in a OneShot; any other OneStopAction fails the cast.
            Playbook playbook = ((CloseSheetAndOpenPlaybook) this.$stateHolder).playbook;
            long playbookId = playbook.playbookId;
            PlaybookContent playbookContent = playbook.content;
            // A playbook without content sends content id 0, and "one_stop_shop" is passed both as
            // the source and as the from-page name.
            interactSession.open(
                    new OpenDetailParams(playbookId, playbookContent != null ? playbookContent.playbookContentId : 0L, false,
                            false,
                            false, null, null, null, false, 0, null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, false, -4),
                    "one_stop_shop", new FromPageParams("one_stop_shop", false, 6), null, false);
        }
        return Unit.INSTANCE;
    }
}
