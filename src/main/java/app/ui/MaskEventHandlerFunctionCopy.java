/*
 * Function reference with the same behaviour as MaskEventHandlerFunction: it forwards each
 * MaskEvent to the bound presenter's handleEventFromMaskComponent and returns Unit.LIZ.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MaskEventHandlerFunctionCopy extends FunctionReferenceBase implements Function1<MaskEvent, Unit> {
    public MaskEventHandlerFunctionCopy(AdMaskPresenter adMaskPresenter) {
        // Arity 1, with the presenter as receiver plus the target name and signature.
        super(1, adMaskPresenter, AdMaskPresenter.class, "handleEventFromMaskComponent", "handleEventFromMaskComponent(Lcom/ss/android/ugc/aweme/api/component/mask/event/AdFromMaskComponentEvent;)V", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(MaskEvent maskEvent) {
        ((AdMaskPresenter) this.receiver).handleEventFromMaskComponent(maskEvent);
        return Unit.LIZ;
    }
}
