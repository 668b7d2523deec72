/*
 * Two-argument suspend lambda that calls onDismissAction when it receives true while the sheet's
 * current value is Hidden. create copies the Boolean into a fresh instance that keeps the same
 * sheet state and callback. invoke goes through create and then runs invokeSuspend directly, which
 * never suspends and always returns Unit. The check runs between TraceLogger begin and end calls
 * that use the same label.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.tux.compose.TuxSheetKt$TuxSheet$2$1$2$1$3$1$4", f = "TuxSheet.kt", l = {}, m = "invokeSuspend")
public final class HiddenStateCollapse extends SuspendLambda implements Function2 {
    public boolean collapsed;
    public final AnchoredState<SheetValue> sheetState;
    public final Function0<Unit> onDismissAction;

    public HiddenStateCollapse(AnchoredState<SheetValue> anchoredState, Function0<Unit> function0, Continuation<? super HiddenStateCollapse> continuation) {
        super(2, (Continuation) continuation);
        this.sheetState = anchoredState;
        this.onDismissAction = function0;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        HiddenStateCollapse hiddenStateCollapse = new HiddenStateCollapse(this.sheetState, this.onDismissAction, (Continuation) completion);
        // The value must be a Boolean; a null value would fail when it is unboxed.
        hiddenStateCollapse.collapsed = (Boolean) value;
        return (Continuation) hiddenStateCollapse;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        boolean collapsedState = (Boolean) value;
        Continuation continuation = (Continuation) completion;
        return ((HiddenStateCollapse) (Object) create(Boolean.valueOf(collapsedState), continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("TuxSheetKt@de23.TuxSheet$2$1$2$1$3$1$4");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure($result);
        boolean collapsed = this.collapsed;
        // All three conditions must hold: a false flag, a current value other than Hidden, or a
        // null callback each skip the dismiss.
        if (collapsed && this.sheetState.currentValue() == SheetValue.Hidden && this.onDismissAction != null) {
            this.onDismissAction.invoke();
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("TuxSheetKt@de23.TuxSheet$2$1$2$1$3$1$4");
        return unit;
    }
}
