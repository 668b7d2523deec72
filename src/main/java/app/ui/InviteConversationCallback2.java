/*
 * Handles the created live group conversation from the invite sheet. onComplete continues only
 * when the conversation's id parses as a long. It then passes the conversation to the result
 * action, queries live status for that id when enabled, and launches a background reporter with
 * the invitees, extras and room id.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;
import com.ss.android.ugc.aweme.im.saas.host.api.live.IMLiveDataService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InviteConversationCallback2 extends BaseResultCallback {

    public final boolean liveEnabled;
    public final LiveGroupViewModel liveViewModel;
    public final List<IMUser> invitees;
    public final HashMap<String, String> extras;
    public final String roomId;
    public final Function1<Conversation3, Unit> resultAction;
    public final CoroutineContextHolder scope;

    public InviteConversationCallback2(InviteResultAction resultAction,
                                       boolean autoJoin,
                                       ScopeHolder scope,
                                       LiveGroupViewModel liveViewModel,
                                       List invitees,
                                       HashMap extras,
                                       String roomId) {
        super();
        this.resultAction = resultAction;
        // The autoJoin argument is stored as liveEnabled, which gates the live-status query.
        this.liveEnabled = autoJoin;
        this.scope = scope;
        this.liveViewModel = liveViewModel;
        this.invitees = invitees;
        this.extras = extras;
        this.roomId = roomId;
    }

    @Override
    public final void onComplete(Conversation3 conversation, ApiError2 error) {
        // A null conversation, a null id or an id that does not parse as a long ends the callback
        // silently, so the result action never runs; the error argument is never read.
        if (conversation == null) {
            return;
        }

        String conversationId = conversation.getConversationId();
        if (conversationId == null) return;
        Long anchorUid = NumberParsingJvm.parseLongOrNull(conversationId);
        if (anchorUid == null) return;
        // The parsed id, for example "123" becoming 123L, is reused both for the live-status query
        // and for the reporter.
        long uidValue = anchorUid.longValue();

        resultAction.invoke(conversation);

        if (liveEnabled) {
            IMLiveDataService liveService = LiveDataServiceHolder.lazyService.getValue();
            if (liveService != null) {
                List<Long> uids = Collections.singletonList(uidValue);
                // The singleton list is copied into a mutable ArrayList before it is handed to the
                // service.
                liveService.queryLiveStatus(new ArrayList<>(uids));
            }
        }

        // The reporter runs on the IO dispatcher within the scope that the inviter created.
        CoroutineLauncher6.launch(scope, Dispatchers2.ioDispatcher, null, new LiveTemplateFollowReporter(liveViewModel, conversation, invitees, extras, roomId, uidValue, null), 2);
    }
}
