/*
 * Turns a SendCommentResult into the bridge reply. On success it builds a CommentResult with code
 * 1 and completes successfully; otherwise it reports a failure with code 0. Tracing wraps both
 * paths.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;

public final class CommentResultHandler<T> implements Consumer {
    public final CompletionBlock<CommentResult> completionBlock;
    public final SendCommentHandler handler;

    @Override
    public final void accept(Object t) {
        TraceLogger.begin("CommentMethod@ed7.handle$1$2");
        // The item must be a SendCommentResult, or the cast throws.
        if (((SendCommentResult) t).success) {
            CompletionBlock<CommentResult> completionBlock = this.completionBlock;
            // Result instances come from the model factory, since CommentResult is an interface.
            CommentResult commentResult = (CommentResult) ModelFactory.create(CommentResult.class, null);
            commentResult.setCode(1);
            BridgeCallbacks.onSuccess(completionBlock, commentResult);
        } else {
            // Failure carries code 0 and no result model.
            BridgeCallbacks.onFailure$default(this.completionBlock, 0, null, null, 6);
        }
        TraceLogger.end("CommentMethod@ed7.handle$1$2");
    }

    public CommentResultHandler(CompletionBlock<CommentResult> completionBlock, SendCommentHandler sendCommentHandler) {
        this.completionBlock = completionBlock;
        this.handler = sendCommentHandler;
    }
}
