/*
 * Runs one failure path of a comment publish as a coroutine step. It ends comment perf monitoring,
 * reports the error for the data source and tells the view model the publish failed. It then
 * records the elapsed time with a false flag and finally hands the comment to an optional
 * callback. invoke makes a fresh instance through create with the given continuation and runs
 * invokeSuspend on it directly.
 */
package app.ui;

import com.ss.android.ugc.aweme.comment.model.Comment;
import com.ss.android.ugc.aweme.comment.perfmonitor.CommentPerfMonitorUtil;
import com.ss.android.ugc.aweme.commentv2.commentlist.viewmodel.CommentPublishViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import X._01Dh;
import X._03KS;
import X._07td;
import X._0GeD;
import X._0mlP;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.aweme.commentv2.commentlist.viewmodel.CommentPublishViewModel$publishComment$4$3$1", f = "CommentPublishViewModel.kt", l = {}, m = "invokeSuspend")
public final class PublishCommentErrorCallbackLambda extends _0mlP implements Function2 {
    public final Function1<Comment, Unit> $callback;
    public final Comment $comment;
    public final PublishDataSource $dataSource;
    public final Throwable $error;
    public final _01Dh<String> ref$ObjectRef;
    public final long $startMillis;
    public final CommentPublishViewModel this$0;

    // Captures the view model, data source, error, comment, shared string reference, start time
    // and callback for use when the step runs.
    public PublishCommentErrorCallbackLambda(CommentPublishViewModel commentPublishViewModel, PublishDataSource dataSource, Throwable th, Comment comment, _01Dh<String> objectRef, long j, Function1<? super Comment, Unit> function1, _03KS<? super PublishCommentErrorCallbackLambda> continuation) {
        super(2, (_03KS) continuation);
        this.this$0 = commentPublishViewModel;
        this.$dataSource = dataSource;
        this.$error = th;
        this.$comment = comment;
        this.ref$ObjectRef = objectRef;
        this.$startMillis = j;
        this.$callback = (Function1<Comment, Unit>) function1;
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        // Copies every captured value into a new instance bound to the new continuation, leaving
        // this one unchanged.
        return (_03KS<Unit>) (_03KS) new PublishCommentErrorCallbackLambda(this.this$0, this.$dataSource, this.$error, this.$comment, this.ref$ObjectRef, this.$startMillis, this.$callback, (_03KS) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PublishCommentErrorCallbackLambda) (Object) create(obj, (_03KS) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // begin and end use the same label around the whole body, so the two strings must change
        // together.
        TraceSection.begin("CommentPublishViewModel@7f7.publishComment$4$3$1");
        _07td.LJFF();
        _0GeD.LIZIZ(obj);
        CommentPerfMonitorUtil.markCommentEnd();
        CommentPublishViewModel.reportPublishError(this.$dataSource, this.$error);
        // Reads the shared reference's element when the step runs, so a value set after
        // construction is the one passed.
        this.this$0.notifyPublishFailed(this.$error, this.$comment, this.ref$ObjectRef.element);
        // The time passed is now minus $startMillis; e.g. a start of 10,000 ms with now at 10,450
        // ms gives 450.
        CommentLoadTimer.endLoad(System.currentTimeMillis() - this.$startMillis, false);
        Function1<Comment, Unit> function1 = this.$callback;
        // The callback is optional and runs last, after failure has been reported and the timing
        // recorded.
        if (function1 != null) {
            function1.invoke(this.$comment);
        }
        Unit unit = Unit.INSTANCE;
        TraceSection.end("CommentPublishViewModel@7f7.publishComment$4$3$1");
        return unit;
    }
}
