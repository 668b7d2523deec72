/*
 * Inbox interaction controller that preloads the conversation host at most once per start cycle.
 */
package app.ui;

import kotlin.Unit;

public final class OnceEntranceAction implements InteractionController {

    public boolean hasRun;

    @Override
    public final void clear() {
    }

    @Override
    public final Unit onStart() {
        // The assignment clears hasRun and evaluates to false. Both branches return Unit, so each
        // onStart re-arms the preload.
        return (hasRun = false) ? Unit.INSTANCE : Unit.INSTANCE;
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
        // The first bind after construction or after onStart preloads and sets hasRun. Later binds
        // do nothing until the next onStart.
        if (!hasRun) {
            ChatHostHolder.getHost(ConversationService.INSTANCE).preload();
            hasRun = true;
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
