/*
 * Three-argument suspend lambda that pairs a selected flag with an item index and logs both beside
 * the helper's current position. invoke unboxes the Boolean and the Number, copies them with the
 * shared helper into a new instance bound to the continuation, and runs invokeSuspend at once.
 * invokeSuspend has no suspension point and returns Pair(selected, index), boxed again.
 */
package app.ui;

import com.ss.android.ugc.slideslip.fullwidthhorizontal.FullWidthHorizontalHelper;

import kotlin.Pair;
import kotlin.Unit;

@CoroutineDebugInfo(c = "com.ss.android.ugc.slideslip.fullwidthhorizontal.FullWidthEffectCarouselComponent$observeItemSelectAndCameraReady$1$1", f = "FullWidthEffectCarouselComponent.kt", l = {}, m = "invokeSuspend")
public final class ItemSelectReadyCollector extends SuspendLambda implements ThreeArgCallback {
    public boolean selected;
    public int index;
    public final FullWidthHorizontalHelper helper;

    public ItemSelectReadyCollector(FullWidthHorizontalHelper fullWidthHorizontalHelper, Continuation<? super ItemSelectReadyCollector> continuation) {
        super(3, (Continuation) continuation);
        this.helper = fullWidthHorizontalHelper;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // A null flag throws NullPointerException on unboxing.
        boolean booleanValue = (Boolean) obj;
        // Any Number is accepted and narrowed with intValue, so a Long or a Double is cut down to
        // an int.
        int intValue = ((Number) obj2).intValue();
        Continuation continuation = (Continuation) obj3;
        // The helper is passed along so the new instance can read currentPosition.
        ItemSelectReadyCollector itemSelectReadyCollector = new ItemSelectReadyCollector(this.helper, continuation);
        itemSelectReadyCollector.selected = booleanValue;
        itemSelectReadyCollector.index = intValue;
        return itemSelectReadyCollector.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("FullWidthEffectCarouselComponent@e1ee.observeItemSelectAndCameraReady$1$1");
        SuspendIntrinsics.coroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        boolean z2 = this.selected;
        int i = this.index;
        // currentPosition's value is read as a Number, so a null value there throws
        // NullPointerException. Example log text: observeItemSelectAndCameraReady: true, 4;
        // currentPositionState: = 2.
        ToolsLog.info(LogTag5.TAG, "FullWidthEffectCarouselComponent", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("observeItemSelectAndCameraReady: ").append(z2).append(", ").append(i).append("; currentPositionState: = ").append(((Number) this.helper.currentPosition.getValue()).intValue())));
        Boolean boolB = z2;
        Integer numB = BoxingUtils.boxInt(i);
        Pair pair = new Pair<>(boolB, numB);
        TraceLogger.end("FullWidthEffectCarouselComponent@e1ee.observeItemSelectAndCameraReady$1$1");
        return pair;
    }
}
