/*
 * Zero-argument function reference that calls onGoLiveFail on the given PreviewStartLiveWidget and
 * returns Unit, so the method can be passed anywhere a Function0 is expected.
 */
package app.ui;

import com.bytedance.android.livesdk.broadcast.preview.widget.startlive.PreviewStartLiveWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GoLiveFailFunction extends FunctionReferenceBase implements Function0 {
    public GoLiveFailFunction(PreviewStartLiveWidget previewStartLiveWidget) {
        // Arity 0, the receiver, the owner class, the name and the JVM signature together describe
        // the referenced method.
        super(0, previewStartLiveWidget, PreviewStartLiveWidget.class, "onGoLiveFail", "onGoLiveFail()V", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ((PreviewStartLiveWidget) this.receiver).onGoLiveFail();
        return Unit.INSTANCE;
    }
}
