/*
 * Suspension state for GroupLinkParser.fetchGroupLinkPreview, which resumes the group-chat link
 * preview fetch. On resume, invokeSuspend stores the incoming value in result and sets the sign
 * bit of label. It then calls fetchGroupLinkPreview again with null for both arguments and this
 * continuation, and returns whatever that call returns.
 */
package app.ui;

/**
 * 评论群聊链接预览请求的续体
 */
@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor.CommentGroupChatLinkHandler", f = "CommentGroupChatLinkHandler.kt", l = 90, m = "fetchGroupLinkPreview")
public final class GroupLinkPreviewContinuation extends ContinuationImpl2 {

    public Object result;

    public int label;

    public Object link;

    public final GroupLinkParser parser;

    public GroupLinkPreviewContinuation(GroupLinkParser parser, Continuation<? super GroupLinkPreviewContinuation> completion) {
        super(completion);
        this.parser = parser;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceSection.begin("CommentGroupChatLinkHandler@bde9.fetchGroupLinkPreview$1");
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        value = this.parser.fetchGroupLinkPreview(null, null, this);
        TraceSection.end("CommentGroupChatLinkHandler@bde9.fetchGroupLinkPreview$1");
        return value;
    }
}
