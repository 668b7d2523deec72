/*
 * Function reference that forwards each MaskEvent to handleEventFromMaskComponent on the bound
 * AdMaskPresenter and returns Unit.LIZ.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MaskEventHandlerFunction extends FunctionReferenceBase implements Function1<MaskEvent, Unit> {
    public MaskEventHandlerFunction(AdMaskPresenter adMaskPresenter) {
        // Arity 1; the name and JVM signature describe the target method to Kotlin reflection.
        super(1, adMaskPresenter, AdMaskPresenter.class, "handleEventFromMaskComponent", "handleEventFromMaskComponent(Lcom/ss/android/ugc/aweme/api/component/mask/event/AdFromMaskComponentEvent;)V", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(MaskEvent maskEvent) {
        ((AdMaskPresenter) this.receiver).handleEventFromMaskComponent(maskEvent);
        return Unit.LIZ;
    }
}
