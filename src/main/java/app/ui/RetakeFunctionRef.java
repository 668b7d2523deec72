/*
 * Zero-argument function reference labelled retake; invoke calls finishRecordingAndHide on the
 * bound CameraNLEPlayerForTemplateComponent and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RetakeFunctionRef extends FunctionReferenceBase implements Function0 {

    public RetakeFunctionRef(CameraNLEPlayerForTemplateComponent component) {
        super(0, component, CameraNLEPlayerForTemplateComponent.class, "retake", "retake()V", 0);
    }

    @Override
    public final Object invoke() {
        ((CameraNLEPlayerForTemplateComponent) this.receiver).finishRecordingAndHide();
        return Unit.INSTANCE;
    }
}
