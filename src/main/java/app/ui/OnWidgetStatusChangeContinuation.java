/*
 * Kotlin coroutine body that brings the chat list and the inbox page state in line with the
 * container's computed status. invoke creates a fresh instance and runs invokeSuspend right away,
 * and the body never suspends. First it sets the chat list title from the status. Then, only if
 * the status has a page, it sets the chat list index, updates the view model and calls
 * postLoadCompleted. A missing chat list view or view model skips only its own call.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.v2.InboxFragmentV2ViewModel;
import com.ss.android.ugc.aweme.inbox.v2.container.InboxPageWidgetContainer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* compiled from: InboxPageWidgetContainer.kt */
@DebugMetadata(c = "com.ss.android.ugc.aweme.inbox.v2.container.InboxPageWidgetContainer$onWidgetStatusChange$1", f = "InboxPageWidgetContainer.kt", l = {}, m = "invokeSuspend")
public final class OnWidgetStatusChangeContinuation extends SuspendLambda implements Function2 {
    public final InboxPageWidgetContainer container;

    public OnWidgetStatusChangeContinuation(InboxPageWidgetContainer container, Continuation<? super OnWidgetStatusChangeContinuation> completion) {
        super(2, completion);
        this.container = container;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("InboxPageWidgetContainer@c98.onWidgetStatusChange$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // A resume with a failure is rethrown before any view is touched.
        ResultUtils.throwOnFailure($result);
        ChatListView chatListView = ChatListApiHolder.getApi().getChatListView();
        if (chatListView != null) {
            // The title is the toString of the computed status.
            chatListView.onTitleChanged(this.container.computeStatus().toString());
        }
        InboxPageWidgetContainer inboxPageWidgetContainer = this.container;
        // computeStatus is called again here rather than reusing the value from the title step.
        SelectionState widgetState = inboxPageWidgetContainer.getStatusPage(inboxPageWidgetContainer.computeStatus());
        if (widgetState != null) {
            InboxPageWidgetContainer widgetContainer = this.container;
            ChatListView chatListView2 = ChatListApiHolder.getApi().getChatListView();
            if (chatListView2 != null) {
                // The index is the fixed value 9 and is set before the view model update.
                chatListView2.onIndexChanged(9);
            }
            InboxFragmentV2ViewModel viewModel = widgetContainer.getViewModel();
            if (viewModel != null) {
                viewModel.updateState(widgetState);
            }
            // postLoadCompleted runs whenever a state was found, even if there is no view model.
            widgetContainer.postLoadCompleted();
        }
        Unit it = Unit.INSTANCE;
        TraceLogger.end("InboxPageWidgetContainer@c98.onWidgetStatusChange$1");
        return it;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each create returns a new instance bound to the same container and the given completion.
        return (Continuation<Unit>) (Continuation) new OnWidgetStatusChangeContinuation(this.container, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((OnWidgetStatusChangeContinuation) create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
