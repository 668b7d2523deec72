/*
 * Coroutine body that applies fetched event details to a sticker state and redraws the widget. It
 * copies the event's paid flag into enabled and its subscribed flag into selected, then calls
 * updateSticker with the same state object. It has no suspension points, so it runs to completion
 * on the first invokeSuspend call.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.event.api.data.EventStruct;
import com.bytedance.android.livesdk.comp.impl.liveeventsticker.widget.LiveEventStickerWrapperWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendableContinuation;

@DebugMetadata(c = "com.bytedance.android.livesdk.comp.impl.liveeventsticker.widget.LiveEventStickerWrapperWidget$requestLiveEventDetail$1$1", f = "LiveEventStickerWrapperWidget.kt", l = {}, m = "invokeSuspend")
public final class LiveEventDetailContinuation extends SuspendLambda implements Function2 {
    public final LiveEventSticker state;
    public final EventStruct eventStruct;
    public final LiveEventStickerWrapperWidget widget;

    public LiveEventDetailContinuation(LiveEventSticker state, EventStruct eventStruct, LiveEventStickerWrapperWidget widget, Continuation<? super LiveEventDetailContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.state = state;
        this.eventStruct = eventStruct;
        this.widget = widget;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // create builds a fresh instance with the same captured state, event and widget for each
        // run.
        return (Continuation<Unit>) (Continuation) new LiveEventDetailContinuation(this.state, this.eventStruct, this.widget, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // invoke creates that instance and starts it at once with Unit as the resume value.
        return ((SuspendableContinuation) (Object) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("LiveEventStickerWrapperWidget@dd57.requestLiveEventDetail$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        // A failed result passed in is thrown here, before any field changes.
        ResultUtils.throwOnFailure(obj);
        LiveEventSticker sticker = this.state;
        EventStruct event = this.eventStruct;
        // The state is changed in place, so any other holder of this object sees the new flags.
        sticker.enabled = event.isPaidEvent;
        sticker.selected = event.hasSubscribed;
        this.widget.updateSticker(this.state);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("LiveEventStickerWrapperWidget@dd57.requestLiveEventDetail$1$1");
        return unit;
    }
}
