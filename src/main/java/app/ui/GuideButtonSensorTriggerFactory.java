/*
 * Function that unwraps a Reference to a FcpStandardTemplateContextWrapper and builds a new
 * GuideButtonSensorTrigger from it; a null or cleared reference passes null to the constructor.
 */
package app.ui;

import java.lang.ref.Reference;

import kotlin.jvm.functions.Function1;

public final class GuideButtonSensorTriggerFactory extends BaseLambda implements Function1 {
    public GuideButtonSensorTriggerFactory() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Reference reference = (Reference) obj;
        return new GuideButtonSensorTrigger(reference != null ? (FcpStandardTemplateContextWrapper) reference.get() : null);
    }
}
