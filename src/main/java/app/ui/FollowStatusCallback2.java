/*
 * Callback for a conversation lookup. On success it passes the conversation to onResult, keeps
 * only the users whose follow status is 2, and launches SendInviteCoroutine on the IO dispatcher
 * to invite them and report events. A null result does nothing at all.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FollowStatusCallback2 implements ContentUpdateCallback {
    public final List<IMUser> users;
    public final AddMemberReport listener;
    public final String bizSource;
    public final ChatSessionBase sheetHost;
    public final ChatContext selectorHost;
    public final Fragment fragment;
    public final LiveGroupViewModel tracker;
    public final Function1<Conversation3, Unit> onResult;
    public final CoroutineScope2 scope;
    public final String eventSource;

    @Override
    public final void onError(ApiError2 error) {
    }

    public FollowStatusCallback2(ConversationResultHandler function1,
                                                            List list,
                                                            HostCoroutineScope coroutineHost,
                                                            String bizSource,
                                                            AddMemberReport listener,
                                                            ChatSessionBase sheetHost,
                                                            ChatContext selectorHost,
                                                            Fragment fragment,
                                                            LiveGroupViewModel tracker,
                                                            String eventSource) {
        this.onResult = function1;
        this.users = list;
        this.scope = coroutineHost;
        this.bizSource = bizSource;
        this.listener = listener;
        this.sheetHost = sheetHost;
        this.selectorHost = selectorHost;
        this.fragment = fragment;
        this.tracker = tracker;
        this.eventSource = eventSource;
    }

    @Override
    public final void onSuccess(Object result) {
        Conversation3 conversation = (Conversation3) result;
        if (conversation != null) {
            // onResult gets the conversation before any filtering, so it runs even when no user
            // qualifies.
            onResult.invoke(conversation);
            List<IMUser> list = users;
            ArrayList filtered = new ArrayList();
            // Only status 2 passes: with users at statuses 2, 0 and 2, the invite list holds two.
            // An empty list still launches the coroutine, which then only traces and returns.
            for (Object item : list) {
                if (((IMUser) item).getFollowStatus() == 2) {
                    filtered.add(item);
                }
            }
            CoroutineScope2 coroutineScope = scope;
            // The same conversation fills both the target and the source slots, so the invite flag
            // in SendInviteCoroutine is decided by the conversation being joined.
            SendInviteCoroutine coroutine = new SendInviteCoroutine(filtered, conversation, conversation, bizSource, listener, sheetHost, selectorHost, fragment, tracker, eventSource, null);
            CoroutineLauncher6.launch(coroutineScope, CoroutineDispatchers.ioDispatcher, null, coroutine, 2);
        }
    }
}
