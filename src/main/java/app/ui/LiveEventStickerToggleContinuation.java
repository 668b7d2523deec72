/*
 * Coroutine body run on a sticker button click. It flips the state's selected flag, updates the
 * view's audience text to match, then calls the view's optional extra listener. It has no
 * suspension points and finishes within the first invokeSuspend call.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendableContinuation;

@DebugMetadata(c = "com.bytedance.android.livesdk.comp.impl.liveeventsticker.view.LiveEventStickerView$handleStickerButtonClick$1$1", f = "LiveEventStickerView.kt", l = {}, m = "invokeSuspend")
public final class LiveEventStickerToggleContinuation extends SuspendLambda implements Function2 {
    public final LiveEventSticker state;
    public final LiveEventStickerView view;

    public LiveEventStickerToggleContinuation(LiveEventSticker state, LiveEventStickerView view, Continuation<? super LiveEventStickerToggleContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.state = state;
        this.view = view;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start gets a new instance that shares the same state and view objects.
        return (Continuation<Unit>) (Continuation) new LiveEventStickerToggleContinuation(this.state, this.view, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SuspendableContinuation) (Object) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("LiveEventStickerView@a7.handleStickerButtonClick$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        // A failed result is rethrown before the flag is touched.
        ResultUtils.throwOnFailure(obj);

        // For example, selected false becomes true, and updateAudienceText then receives true.
        boolean newState = !this.state.selected;
        this.state.selected = newState;

        this.view.updateAudienceText(newState);

        // The listener runs after the text update, so it sees the new selected value. A null
        // listener is skipped.
        Function0<Unit> listener = this.view.onExtraListener;
        if (listener != null) {
            listener.invoke();
        }

        Unit unit = Unit.INSTANCE;
        TraceLogger.end("LiveEventStickerView@a7.handleStickerButtonClick$1$1");
        return unit;
    }
}
