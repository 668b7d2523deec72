/*
 * On a comment deletion, launches a background job that logs the delete for the group chat source
 * type. The job uses the assem's current comment context source.
 */
package app.ui;

import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor.groupchat.CommentGroupChatAssem;
import com.ss.android.ugc.aweme.comment.model.CommentContextSource;

public final class CommentGroupChatCallback implements CommentDeleteCallback {
    public final CommentGroupChatAssem assem;

    public CommentGroupChatCallback(CommentGroupChatAssem commentGroupChatAssem) {
        this.assem = commentGroupChatAssem;
    }

    @Override
    public final void onDelete(String str, String str2) {
        EventReporter41 eventReporter41 = EventReporter41.INSTANCE;
        // The source type is always the group value, whatever the deleted comment is.
        String value = ChatSourceType.GROUP.getValue();
        CommentGroupChatAssem commentGroupChatAssem = this.assem;
        CommentContextSource source = commentGroupChatAssem.sourceProvider.getSource(commentGroupChatAssem);
        eventReporter41.getClass();
        // With no context source, nothing is launched and the delete goes unlogged.
        if (source != null) {
            // Runs on the IO dispatcher; the job receives onDelete's second argument before its
            // first.
            CoroutineLauncher6.launch(CoroutineScopeFactory2.create(CoroutineDispatchers.ioDispatcher), null, null, new DeleteGroupChatTextLogJob(source, value, "delete", str2, str, null), 3);
        }
    }
}
