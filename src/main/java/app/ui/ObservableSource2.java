/*
 * Supplies one of four subscribe bodies, chosen by kind, each wrapped in TraceSection begin and
 * end calls with a fixed label. Kind 0 launches a ReadReceiptAckSuspendLambda holding the emitter
 * on the io dispatcher of the CoroutineScope2 in target. Kind 1 stores the emitter in the element
 * field of the ElementRef in target for other code to use. Kinds 2 and 3 emit whether an
 * EffectChannelResponse has no category effects and then complete.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.effectmanager.effect.model.EffectChannelResponse;

public class ObservableSource2 implements EmitterSource {
    // Selects which subscription body this instance runs.
    public final int kind;
    public Object target;

    public ObservableSource2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public static final void acknowledgeNoticeRead(ObservableSource2 source, CompletionSink k) {
        TraceSection.begin("ReadReceiptHelper@c6f4.acknowledgeNoticeRead$1");
        try {
            // If launch throws an Exception, the emitter is completed without any item. Because
            // the catch does not rethrow, the trace section still ends.
            CoroutineLauncher4.launch((CoroutineScope2) source.target, Dispatchers2.io, null, new ReadReceiptAckSuspendLambda(k, null), 2);
        } catch (Exception e) {
            k.onComplete();
        }
        TraceSection.end("ReadReceiptHelper@c6f4.acknowledgeNoticeRead$1");
    }

    public static final void captureTextChangeEmitter(ObservableSource2 source, CompletionSink observer) {
        TraceSection.begin("TextChangeObservableKt@5ea6.getTextChangedObservable$observable$1");
        ((ElementRef) source.target).element = observer;
        TraceSection.end("TextChangeObservableKt@5ea6.getTextChangedObservable$observable$1");
    }

    public static final void checkCombineFetchListEmpty(ObservableSource2 source, CompletionSink k) {
        TraceSection.begin("EffectPlatformFunctionsKt@9d78.combineFetchList$1$checkChannelSuccess$1$onSuccess$1");
        // The emitted value is true exactly when getAllCategoryEffects() is empty; for example, a
        // response with zero category effects yields onNext(true) followed by onComplete.
        k.onNext(((EffectChannelResponse) source.target).getAllCategoryEffects().isEmpty());
        k.onComplete();
        TraceSection.end("EffectPlatformFunctionsKt@9d78.combineFetchList$1$checkChannelSuccess$1$onSuccess$1");
    }

    /**
     * Kind 3 runs the same check as kind 2 under a separate trace label.
     */
    public static final void checkBeautyComponentListEmpty(ObservableSource2 source, CompletionSink k) {
        TraceSection.begin("EffectPlatformFunctionsKt@9d78.fetchBeautyComponentList$1$checkChannelSuccess$1$onSuccess$1");
        k.onNext(((EffectChannelResponse) source.target).getAllCategoryEffects().isEmpty());
        k.onComplete();
        TraceSection.end("EffectPlatformFunctionsKt@9d78.fetchBeautyComponentList$1$checkChannelSuccess$1$onSuccess$1");
    }

    @Override
    public final void subscribe(CompletionSink<BaseResponse> observer) {
        switch (kind) {
            case 0:
                acknowledgeNoticeRead(this, observer);
                return;
            case 1:
                captureTextChangeEmitter(this, observer);
                return;
            case 2:
                checkCombineFetchListEmpty(this, observer);
                return;
            case 3:
                checkBeautyComponentListEmpty(this, observer);
                return;
            default:
                return;
        }
    }
}
