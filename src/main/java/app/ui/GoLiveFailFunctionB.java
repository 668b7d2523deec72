package app.ui;

import com.bytedance.android.livesdk.broadcast.preview.widget.startlive.PreviewStartLiveWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Function0 that forwards to onGoLiveFail on a PreviewStartLiveWidget receiver supplied as a plain
 * Object.
 */
public final class GoLiveFailFunctionB extends FunctionReferenceBase implements Function0 {
    public GoLiveFailFunctionB(Object obj) {
        super(0, obj, PreviewStartLiveWidget.class, "onGoLiveFail", "onGoLiveFail()V", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ((PreviewStartLiveWidget) this.receiver).onGoLiveFail();
        return Unit.INSTANCE;
    }
}
