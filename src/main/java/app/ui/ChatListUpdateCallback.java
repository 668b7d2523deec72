/*
 * On completion, launches an ActivityStatusDispatchContinuation for the stored page key through
 * ChatListActorDispatcher, passing it the updater and the received map, and returns Unit without
 * waiting for it.
 */
package app.ui;

import java.util.Map;

import kotlin.Unit;

public final class ChatListUpdateCallback implements MapCallback2 {
    public final ChatPageContext key;
    public final ActivityStatusUpdater updater;

    @Override
    public final Unit onComplete(Map map) {
        ChatPageContext q = this.key;
        ChatListActorDispatcher.launch(q, new ActivityStatusDispatchContinuation(this.updater, map, q, null));
        return Unit.INSTANCE;
    }

    public ChatListUpdateCallback(ChatPageContext key, ActivityStatusUpdater updater) {
        this.key = key;
        this.updater = updater;
    }
}
