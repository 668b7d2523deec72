/*
 * Handles a successful publish response by closing the publish through finishPublish as successful
 * with error code 0, then reporting success with the response for the data source. invoke builds a
 * fresh instance through create and runs invokeSuspend on it right away.
 */
package app.ui;

import com.ss.android.ugc.aweme.comment.model.CommentResponse;
import com.ss.android.ugc.aweme.commentv2.commentlist.viewmodel.CommentPublishViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import X._03KS;
import X._07td;
import X._0GeD;
import X._0mlP;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.aweme.commentv2.commentlist.viewmodel.CommentPublishViewModel$publishComment$2$2$1", f = "CommentPublishViewModel.kt", l = {}, m = "invokeSuspend")
public final class PublishCommentResponseLambda extends _0mlP implements Function2 {
    public final CommentResponse $commentResponse;
    public final PublishDataSource $dataSource;
    public final PublishParam $params;
    public final CommentPublishViewModel this$0;

    public PublishCommentResponseLambda(CommentPublishViewModel commentPublishViewModel, PublishParam publishParam, PublishDataSource dataSource, CommentResponse commentResponse, _03KS<? super PublishCommentResponseLambda> continuation) {
        super(2, (_03KS) continuation);
        this.this$0 = commentPublishViewModel;
        this.$params = publishParam;
        this.$dataSource = dataSource;
        this.$commentResponse = commentResponse;
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        // Copies the captured view model, parameters, data source and response into a new instance
        // bound to the new continuation.
        return (_03KS<Unit>) (_03KS) new PublishCommentResponseLambda(this.this$0, this.$params, this.$dataSource, this.$commentResponse, (_03KS) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PublishCommentResponseLambda) (Object) create(obj, (_03KS) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("CommentPublishViewModel@7f7.publishComment$2$2$1");
        _07td.LJFF();
        _0GeD.LIZIZ(obj);
        // Success is passed with the third flag false and code 0, in contrast to the failure
        // steps, which pass an error code.
        this.this$0.finishPublish(this.$params, true, false, 0);
        // Success is reported after finishPublish, the same order the failure step uses for
        // errors.
        CommentPublishViewModel.reportPublishSuccess(this.$dataSource, this.$commentResponse);
        Unit unit = Unit.INSTANCE;
        TraceSection.end("CommentPublishViewModel@7f7.publishComment$2$2$1");
        return unit;
    }
}
