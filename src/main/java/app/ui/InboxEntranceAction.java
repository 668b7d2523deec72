/*
 * Inbox interaction controller whose only behavior is in bind; every other lifecycle hook returns
 * at once.
 */
package app.ui;

import kotlin.Unit;

public final class InboxEntranceAction implements InteractionController {

    @Override
    public final void clear() {
    }

    @Override
    public final Unit onStart() {
        return Unit.INSTANCE;
    }

    @Override
    public final Unit onStop() {
        return Unit.INSTANCE;
    }

    @Override
    public final Unit onDestroy() {
        return Unit.INSTANCE;
    }

    @Override
    public final Unit init() {
        return Unit.INSTANCE;
    }

    @Override
    public final Unit bind(InboxEvent2 inboxEvent) {
        // Does nothing until the public group manager reports ready. After that, every bind first
        // resets the manager and then fetches the entrance list for the ENTER_INBOX scene, so the
        // fetch always follows the reset.
        if (ServiceRegistry5.getPublicGroupManager().isReady()) {
            ServiceRegistry5.getPublicGroupManager().reset();
            PublicGroupEntranceUtils.fetchEntranceListForScene(ServiceRegistry5.getPublicGroupManager(), EntranceCheckScene.ENTER_INBOX);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object awaitReady(Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    @Override
    public final Unit onUpdate(NoticeCountEvent noticeCountEvent) {
        return Unit.INSTANCE;
    }
}
