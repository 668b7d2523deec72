/*
 * Zero-argument function reference labelled goBack on a CameraNLEPlayerForTemplateComponent;
 * invoke calls dismiss on the bound receiver and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GoBackFunctionRef extends FunctionReferenceBase implements Function0 {

    public GoBackFunctionRef(CameraNLEPlayerForTemplateComponent component) {
        super(0, component, CameraNLEPlayerForTemplateComponent.class, "goBack", "goBack()V", 0);
    }

    @Override
    public final Object invoke() {
        ((CameraNLEPlayerForTemplateComponent) this.receiver).dismiss();
        return Unit.INSTANCE;
    }
}
