/*
 * Handles a failed publish by closing the publish through finishPublish as failed, with the third
 * flag false and an error code. It then reports the error for the data source. Unlike the other
 * failure steps, it does not end perf monitoring, notify the view model or run a callback. invoke
 * builds a fresh instance through create and runs it at once.
 */
package app.ui;

import com.ss.android.ugc.aweme.commentv2.commentlist.viewmodel.CommentPublishViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import X._03KS;
import X._07td;
import X._0GeD;
import X._0mlP;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.aweme.commentv2.commentlist.viewmodel.CommentPublishViewModel$publishComment$2$3$1", f = "CommentPublishViewModel.kt", l = {}, m = "invokeSuspend")
public final class PublishCommentFailureLambda extends _0mlP implements Function2 {
    public final PublishDataSource $dataSource;
    public final Throwable $error;
    public final PublishParam $params;
    public final CommentPublishViewModel this$0;

    public PublishCommentFailureLambda(CommentPublishViewModel commentPublishViewModel, PublishParam publishParam, Throwable th, PublishDataSource dataSource, _03KS<? super PublishCommentFailureLambda> continuation) {
        super(2, (_03KS) continuation);
        this.this$0 = commentPublishViewModel;
        this.$params = publishParam;
        this.$error = th;
        this.$dataSource = dataSource;
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        // Copies the captured view model, parameters, error and data source into a new instance
        // bound to the new continuation.
        return (_03KS<Unit>) (_03KS) new PublishCommentFailureLambda(this.this$0, this.$params, this.$error, this.$dataSource, (_03KS) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PublishCommentFailureLambda) (Object) create(obj, (_03KS) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("CommentPublishViewModel@7f7.publishComment$2$3$1");
        _07td.LJFF();
        _0GeD.LIZIZ(obj);
        CommentPublishViewModel commentPublishViewModel = this.this$0;
        PublishParam publishParam = this.$params;
        Throwable th = this.$error;
        // The code is taken from the error only when it is an ApiErrorException, otherwise it is
        // 0; the third flag here is false, while the other path with a comment passes true.
        commentPublishViewModel.finishPublish(publishParam, false, false, th instanceof ApiErrorException ? ((ApiErrorException) th).getErrorCode() : 0);
        // The error is reported only after finishPublish has run.
        CommentPublishViewModel.reportPublishError(this.$dataSource, this.$error);
        Unit unit = Unit.INSTANCE;
        TraceSection.end("CommentPublishViewModel@7f7.publishComment$2$3$1");
        return unit;
    }
}
