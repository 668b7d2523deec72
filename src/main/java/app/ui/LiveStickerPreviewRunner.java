/*
 * A two-argument suspend lambda that applies a stored room event message to a stored widget, then
 * returns Unit. invoke calls create to build a fresh instance carrying the same widget and
 * message, then runs its invokeSuspend with Unit. The body rethrows any failure passed as input
 * and otherwise calls applyRoomEventMessage inside a trace section, so the widget sees the message
 * captured at construction time.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.liveeventsticker.widget.LiveEventStickerPreviewWrapperWidget;
import com.bytedance.android.livesdk.model.message.RoomEventMessage;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.ContinuationTask;

@CoroutineDebugMetadata(c = "com.bytedance.android.livesdk.comp.impl.liveeventsticker.widget.LiveEventStickerPreviewWrapperWidget$requestPreviewStickerInfo$1$1", f = "LiveEventStickerPreviewWrapperWidget.kt", l = {}, m = "invokeSuspend")
public final class LiveStickerPreviewRunner extends SuspendLambda implements Function2 {
    // Target of the update; shared by every copy made through create.
    public final LiveEventStickerPreviewWrapperWidget widget;
    // Message captured at construction and passed on unchanged each time the body runs.
    public final RoomEventMessage message;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("LiveEventStickerPreviewWrapperWidget@c9d8.requestPreviewStickerInfo$1$1");
        CoroutineSingletons.getSuspendedMarker();
        // A failure delivered as the resume value is rethrown here, so the widget is not updated
        // in that case.
        ResultUtils.throwOnFailure(obj);
        this.widget.applyRoomEventMessage(this.message);
        Unit unit = Unit.INSTANCE;
        TraceSection.end("LiveEventStickerPreviewWrapperWidget@c9d8.requestPreviewStickerInfo$1$1");
        return unit;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // create ignores the first argument, so the result depends only on the stored widget and
        // message plus the continuation.
        return ((ContinuationTask) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public LiveStickerPreviewRunner(LiveEventStickerPreviewWrapperWidget liveEventStickerPreviewWrapperWidget, RoomEventMessage roomEventMessage, Continuation<? super LiveStickerPreviewRunner> continuation) {
        super(2, (Continuation) continuation);
        this.widget = liveEventStickerPreviewWrapperWidget;
        this.message = roomEventMessage;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Copies both captured values, keeping a restarted run's widget and message the same as
        // the original's.
        return (Continuation<Unit>) (Continuation) new LiveStickerPreviewRunner(this.widget, this.message, (Continuation) continuation);
    }
}
