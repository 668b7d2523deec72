/*
 * Runs another failure path of a comment publish as a coroutine step. It ends comment perf
 * monitoring and closes the publish through finishPublish, marked as failed with the third flag
 * set and an error code. It then reports the error, tells the view model the publish failed with
 * no extra string, and finally hands the comment to an optional callback. Unlike the other failure
 * path, it records no elapsed time.
 */
package app.ui;

import com.ss.android.ugc.aweme.comment.model.Comment;
import com.ss.android.ugc.aweme.comment.perfmonitor.CommentPerfMonitorUtil;
import com.ss.android.ugc.aweme.commentv2.commentlist.viewmodel.CommentPublishViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import X._03KS;
import X._07td;
import X._0GeD;
import X._0mlP;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.aweme.commentv2.commentlist.viewmodel.CommentPublishViewModel$publishComment$3$3$1", f = "CommentPublishViewModel.kt", l = {}, m = "invokeSuspend")
public final class PublishCommentErrorLambda extends _0mlP implements Function2 {
    public final Function1<Comment, Unit> $callback;
    public final Comment $comment;
    public final PublishDataSource $dataSource;
    public final Throwable $error;
    public final PublishParam $params;
    public final CommentPublishViewModel this$0;

    // Captures the view model, publish parameters, error, data source, comment and callback for
    // use when the step runs.
    public PublishCommentErrorLambda(CommentPublishViewModel commentPublishViewModel, PublishParam publishParam, Throwable th, PublishDataSource dataSource, Comment comment, Function1<? super Comment, Unit> function1, _03KS<? super PublishCommentErrorLambda> continuation) {
        super(2, (_03KS) continuation);
        this.this$0 = commentPublishViewModel;
        this.$params = publishParam;
        this.$error = th;
        this.$dataSource = dataSource;
        this.$comment = comment;
        this.$callback = (Function1<Comment, Unit>) function1;
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        // Copies every captured value into a new instance bound to the new continuation.
        return (_03KS<Unit>) (_03KS) new PublishCommentErrorLambda(this.this$0, this.$params, this.$error, this.$dataSource, this.$comment, this.$callback, (_03KS) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds its own instance through create and runs it at once with Unit as the
        // input.
        return ((PublishCommentErrorLambda) (Object) create(obj, (_03KS) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("CommentPublishViewModel@7f7.publishComment$3$3$1");
        _07td.LJFF();
        _0GeD.LIZIZ(obj);
        CommentPerfMonitorUtil.markCommentEnd();
        CommentPublishViewModel commentPublishViewModel = this.this$0;
        PublishParam publishParam = this.$params;
        Throwable th = this.$error;
        // The code comes from the error only when it is an ApiErrorException; e.g. an IOException
        // passes 0.
        commentPublishViewModel.finishPublish(publishParam, false, true, th instanceof ApiErrorException ? ((ApiErrorException) th).getErrorCode() : 0);
        CommentPublishViewModel.reportPublishError(this.$dataSource, this.$error);
        // Passes null where the other failure path passes its shared string reference.
        this.this$0.notifyPublishFailed(this.$error, this.$comment, null);
        Function1<Comment, Unit> function1 = this.$callback;
        // The callback runs only when given, and after every report is made.
        if (function1 != null) {
            function1.invoke(this.$comment);
        }
        Unit unit = Unit.INSTANCE;
        TraceSection.end("CommentPublishViewModel@7f7.publishComment$3$3$1");
        return unit;
    }
}
