/*
 * Three-argument suspend lambda that reports whether an offset and a sheet value both point to the
 * hidden state. It returns true only when the offset equals the Hidden anchor's position exactly
 * and the value is SheetValue.Hidden. invoke copies the arguments into a fresh instance bound to
 * the same sheetState and runs it at once without suspending. The check runs between TraceLogger
 * begin and end calls that use the same label.
 */
package app.ui;

import kotlin.Unit;

@DebugMetadata(c = "com.bytedance.tux.compose.TuxSheetKt$TuxSheet$2$1$2$1$3$1$3", f = "TuxSheet.kt", l = {}, m = "invokeSuspend")
public final class HiddenStateCheck extends SuspendLambda implements ThreeArgCallback {
    public float offset;
    public SheetValue currentValue;
    public final AnchoredState<SheetValue> sheetState;

    public HiddenStateCheck(AnchoredState<SheetValue> anchoredState, Continuation<? super HiddenStateCheck> continuation) {
        super(3, (Continuation) continuation);
        this.sheetState = anchoredState;
    }

    @Override
    public final Object invoke(Object offsetValue, Object value, Object completion) {
        // The first argument must be a Number, and it is narrowed to float before the comparison.
        float offset = ((Number) offsetValue).floatValue();
        SheetValue currentValue = (SheetValue) value;
        Continuation continuation = (Continuation) completion;
        HiddenStateCheck hiddenStateCheck = new HiddenStateCheck(this.sheetState, continuation);
        hiddenStateCheck.offset = offset;
        hiddenStateCheck.currentValue = currentValue;
        return hiddenStateCheck.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("TuxSheetKt@de23.TuxSheet$2$1$2$1$3$1$3");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure($result);
        float offset = this.offset;
        SheetValue currentValue = this.currentValue;
        // Exact float comparison: an offset even slightly off the Hidden position gives false, and
        // a NaN position never compares equal.
        Boolean boxBoolean = offset == this.sheetState.getAnchors().positionOf(SheetValue.Hidden) && currentValue == SheetValue.Hidden;
        TraceLogger.end("TuxSheetKt@de23.TuxSheet$2$1$2$1$3$1$3");
        return boxBoolean;
    }
}
