/*
 * Carries an ASR response and a timestamp into a coroutine step that hands them to a
 * CommentPublishViewModel. The constructor captures the model, the timestamp and the response.
 * invoke uses create to build a fresh copy bound to the new completion, then runs invokeSuspend on
 * it. invokeSuspend forwards the response's status and text, with the timestamp, to
 * updateAsrResult and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.comment.audio.model.CommentASRResponse;
import com.ss.android.ugc.aweme.commentv2.commentlist.viewmodel.CommentPublishViewModel;

import X._03KS;
import X._07td;
import X._0GeD;
import X._0mlP;
import X._0myo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@_0myo(c = "com.ss.android.ugc.aweme.commentv2.commentlist.viewmodel.CommentPublishViewModel$tryFetchAudioASRIFNeed$1$3$1", f = "CommentPublishViewModel.kt", l = {}, m = "invokeSuspend")
public final class CommentAsrUpdateContinuation extends _0mlP implements Function2 {
    public final long timestamp;
    public final CommentPublishViewModel model;
    public final CommentASRResponse response;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CommentPublishViewModel@7f7.tryFetchAudioASRIFNeed$1$3$1");
        _07td.LJFF();
        _0GeD.LIZIZ(obj);
        CommentPublishViewModel viewModel = this.model;
        long timestamp = this.timestamp;
        CommentASRResponse response = this.response;
        // The arguments go in the order status, timestamp, text, and only those two response
        // fields are read; a null response throws here.
        viewModel.updateAsrResult(response.asrStatus, timestamp, response.asrText);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("CommentPublishViewModel@7f7.tryFetchAudioASRIFNeed$1$3$1");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        // create ignores its first argument, so obj has no effect on the result, and invokeSuspend
        // always receives Unit.INSTANCE.
        return ((CommentAsrUpdateContinuation) create(obj, (_03KS) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public CommentAsrUpdateContinuation(CommentPublishViewModel commentPublishViewModel, long timestamp, CommentASRResponse commentASRResponse, _03KS<? super CommentAsrUpdateContinuation> continuation) {
        super(2, (_03KS) continuation);
        this.model = commentPublishViewModel;
        this.timestamp = timestamp;
        this.response = commentASRResponse;
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        return (_03KS<Unit>) (_03KS) new CommentAsrUpdateContinuation(this.model, this.timestamp, this.response, (_03KS) continuation);
    }
}
