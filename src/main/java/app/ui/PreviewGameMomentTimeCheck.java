/*
 * Suspend-lambda body that stores a game-moment payload on its MomentDataHandler and checks the
 * handler's currentTime against the payload's time window. When the time falls outside that
 * window, it logs an event through the handler's view. invoke builds a fresh instance through
 * create with the same presenter and data and runs invokeSuspend at once.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.PreviewGameMomentData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * PreviewGameMomentPresenter 收到 IM 消息后保存数据，并校验当前时间是否落在事件时间与最大时间之间。
 */
@DebugMetadata(c = "com.bytedance.android.livesdk.game.moment.preview.PreviewGameMomentPresenter$onIMMessage$1$1", f = "PreviewGameMomentPresenter.kt", l = {}, m = "invokeSuspend")
public final class PreviewGameMomentTimeCheck extends SuspendLambda implements Function2 {
    public final PreviewGameMomentData data;
    
    public final MomentDataHandler presenter;
    
    
    public PreviewGameMomentTimeCheck(MomentDataHandler momentDataHandler, PreviewGameMomentData previewGameMomentData, Continuation<? super PreviewGameMomentTimeCheck> continuation) {
        super(2, (Continuation) continuation);
        this.presenter = momentDataHandler;
        this.data = previewGameMomentData;
    }
    
    
    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((PreviewGameMomentTimeCheck) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
    
    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PreviewGameMomentTimeCheck(this.presenter, this.data, (Continuation) continuation);
    }
    
    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("PreviewGameMomentPresenter@53d.onIMMessage$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        // currentData is replaced even when the time check that follows logs an error.
        this.presenter.currentData = this.data;
        
        // eventTime and maxTime are scaled by 1000 before comparing them with currentTime. With
        // eventTime 5 and maxTime 30, a currentTime of 4000 logs create_time_incorrect, 31000 logs
        // max_time_incorrect, and anything from 5000 to 30000 logs nothing. The else-if logs at
        // most one event per run.
        if (this.presenter.currentTime < 1000 * this.data.eventTime) {
            this.presenter.view.logEvent("create_time_incorrect", "", String.valueOf(this.data.eventTime), String.valueOf(this.presenter.currentTime), "");
        } else if (this.presenter.currentTime > 1000 * this.data.maxTime) {
            this.presenter.view.logEvent("max_time_incorrect", "", String.valueOf(this.data.maxTime), String.valueOf(this.presenter.currentTime), "");
        }
        
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("PreviewGameMomentPresenter@53d.onIMMessage$1$1");
        return unit;
    }
}
