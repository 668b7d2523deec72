/*
 * A no-argument callback. It launches a coroutine that resets an alpha animation, then forwards
 * the cell's action with the context and an optional tag, and finally clears the guide-shown flag.
 */
package app.ui;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GuideDismissAction extends LambdaBase implements Function0 {
    public final CoroutineContextHolder scope;
    public final SwitchInboxModeCellState cellState;
    public final Context context;
    public final Animatable2<Float, FloatVector> alphaAnimatable;
    public final MutableValueHolder<Boolean> guideShown;

    public GuideDismissAction(CoroutineContextHolder coroutineContextHolder,
                              SwitchInboxModeCellState switchInboxModeCellState,
                              Context context,
                              Animatable2<Float, FloatVector> animatable2,
                              MutableValueHolder<Boolean> mutableValueHolder) {
        super(0);
        this.scope = coroutineContextHolder;
        this.cellState = switchInboxModeCellState;
        this.context = context;
        this.alphaAnimatable = animatable2;
        this.guideShown = mutableValueHolder;
    }

    @Override
    public final Object invoke() {
        // The launch result is not kept, and nothing here waits on it before onAction runs.
        CoroutineLauncher6.launch(this.scope, null, null, new SwitchInboxModeAlphaReset(this.alphaAnimatable, null), 3);
        String str = null;
        // The tag is "is_guide" only while the guide flag is true; otherwise it is null.
        if (((Boolean) this.guideShown.getValue()).booleanValue()) {
            str = "is_guide";
        }
        this.cellState.onAction.invoke(this.context, str);
        // The flag is cleared after onAction, so the action sees its value from before this call,
        // and a second call passes a null tag.
        this.guideShown.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
