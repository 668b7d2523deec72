/*
 * Coroutine body that runs when the user touches the inbox tab. On a press, it finds the engine's
 * ChatEventDispatcher task for the manager's engine params and launches work for it on the DM page
 * context. Then, if the bit200Lazy flag is true, it refreshes the manager's current page whatever
 * the event was. invoke builds a fresh copy through create and runs it at once, so each call has
 * its own state.
 */
package app.ui;

import android.view.MotionEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@SuspendMetadata(
    c = "com.ss.android.ugc.aweme.im.chatlist.impl.revamp.common.bridge.CommonInboxChatListBridge$whenUserClickInboxTab$1",
    f = "CommonInboxChatListBridge.kt",
    l = {},
    m = "invokeSuspend"
)
public final class InboxTabClickHandler extends SuspendLambdaBase implements Function2 {

    public final MotionEvent event;
    public final BaseChatListManager manager;

    public InboxTabClickHandler(MotionEvent motionEvent, BaseChatListManager manager, CoroutineContinuation<? super InboxTabClickHandler> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.event = motionEvent;
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The trace section opened here is closed just before the Unit result is returned.
        TraceLogger.beginSection("CommonInboxChatListBridge@c9d.whenUserClickInboxTab$1");
        CoroutineMarkers.getCoroutineSuspended();
        // Rethrows any failure carried in the resumed result before any work is done.
        ResultUtils.throwOnFailure(result);
        MotionEvent motionEvent = this.event;
        // Only a press (ACTION_DOWN) on the inbox tab dispatches the pending tasks.
        if (motionEvent != null && motionEvent.getAction() == 0) {
            ChatListLifecycle task = ChatListEngineHolder.getEngine().findTask(
                    this.manager.getEngineParams(),
                    ReflectionFactoryHolder.createKClass(ChatEventDispatcher.class));
            // The instanceof check also rejects null, so if no task is found nothing is launched.
            if (task instanceof ChatEventDispatcher) {
                ChatEventDispatcher dispatcher = (ChatEventDispatcher) task;
                if (dispatcher != null) {
                    // With the gate off, one ChatEventDispatchTask handles the whole dispatcher.
                    // With it on, each active InteractionController gets its own InteractionTask,
                    // so three active controllers give three launches.
                    if (!NonZeroLevelGate.isEnabled()) {
                        ChatListActorDispatcher.launch(DmRepository.getPageContext(), new ChatEventDispatchTask(dispatcher, null));
                    } else {
                        for (InteractionController controller : dispatcher.getActiveTasks()) {
                            ChatListActorDispatcher.launch(DmRepository.getPageContext(), new InteractionTask(controller, null));
                        }
                    }
                }
            }
        }

        if ((Boolean) DmCellSnapshotHolder.bit200Lazy.getValue()) {
            ChatListPage page = this.manager.currentPage;
            if (page != null) {
                page.refreshView();
            }
        }

        Unit unit = Unit.INSTANCE;
        TraceLogger.endSection("CommonInboxChatListBridge@c9d.whenUserClickInboxTab$1");
        return unit;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((BaseContinuation) (Object) this.create(value, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object value, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) (new InboxTabClickHandler(this.event, this.manager, (CoroutineContinuation) continuation));
    }
}
