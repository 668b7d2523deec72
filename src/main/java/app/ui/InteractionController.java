package app.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * awaitReady is the only suspending member. Everything else returns directly.
 */
public interface InteractionController {
    Unit bind(InboxEvent2 data);

    Unit onShow();

    Unit onHide();

    Unit onReset();

    Object awaitReady(Continuation<? super Unit> continuation);

    Unit onUpdate(NoticeCountEvent event);

    void clear();

    Unit init();
}
