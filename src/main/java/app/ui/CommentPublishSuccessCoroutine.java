/*
 * Runs after a comment is published and pushes a comment-count change of +1 for the current aweme
 * into the state view model. create makes a fresh instance bound to the same view model and a new
 * continuation. invoke builds such an instance and runs its body at once with Unit. The body calls
 * nothing that suspends, so it returns Unit directly, wrapped in trace begin and end markers.
 */
package app.ui;

import app.coroutine.BaseContinuation;

import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.ss.android.ugc.aweme.comment.model.CommentContextSource;
import com.ss.android.ugc.aweme.comment.model.CommentContextSourceKt;
import com.ss.android.ugc.aweme.commentv2.commentlist.viewmodel.CommentPublishViewModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c="com.ss.android.ugc.aweme.commentv2.commentlist.viewmodel.CommentPublishViewModel$onCommentPublishSuccess$2$1", f="CommentPublishViewModel.kt", l={}, m="invokeSuspend")
public final class CommentPublishSuccessCoroutine extends SuspendBlock implements Function2 {
    // Supplies both the lazily created state view model and the comment context source.
    public final CommentPublishViewModel model;

    @Override
    public final SuspendContinuation<Unit> create(Object obj, SuspendContinuation<?> continuation){
        // Each call returns a new instance, so every run has its own continuation state.
        return (SuspendContinuation<Unit>) (SuspendContinuation) new CommentPublishSuccessCoroutine(this.model, (SuspendContinuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2){
        // Runs immediately, passing Unit as the resume value.
        return ((BaseContinuation) create(obj, (SuspendContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj){
        TraceLogger.begin("CommentPublishViewModel@7f7.onCommentPublishSuccess$2$1");
        SuspendIntrinsics.getCoroutineSuspended();
        // A failed resume value is rethrown here, before any state changes.
        ResultUtils.throwOnFailure(obj);
        // Reads the value of the lazy stateLazy property to get the view model that receives the
        // action.
        AssemViewModel value = (AssemViewModel) ((DeferredValue2) this.model.stateLazy).getValue();
        CommentContextSource contextSource = this.model.getContextSource();
        String aid;
        Aweme stateAweme;
        // When there is no context source or no aweme, aid ends up null and is then replaced
        // below.
        if (contextSource == null) {
            aid = null;
        } else {
            Aweme aweme = CommentContextSourceKt.aweme(contextSource);
            aid = aweme != null ? aweme.getAid() : null;
        }

        // For example, a source whose aweme has no aid gives aid "", never null.
        if (aid == null) {
            aid = "";
        }

        // The context source is fetched again, so stateAweme can be null while aid is the empty
        // string.
        CommentContextSource contextSource2 = this.model.getContextSource();
        if (contextSource2 != null) {
            stateAweme = CommentContextSourceKt.aweme(contextSource2);
        } else {
            stateAweme = null;
        }
        // isSocialFeed is called even when the context source is null.
        boolean socialFeed = CommentContextSourceKt.isSocialFeed(this.model.getContextSource());
        // The delta 1L raises the synced comment count by one for this aweme.
        value.setState(new CommentCountSyncAction(1L, stateAweme, aid, socialFeed));
        Unit unit2 = Unit.INSTANCE;
        TraceLogger.end("CommentPublishViewModel@7f7.onCommentPublishSuccess$2$1");
        return unit2;
    }

    public CommentPublishSuccessCoroutine(CommentPublishViewModel model, SuspendContinuation<? super CommentPublishSuccessCoroutine> continuation){
        super(2, (SuspendContinuation) continuation);
        this.model = model;
    }
}
