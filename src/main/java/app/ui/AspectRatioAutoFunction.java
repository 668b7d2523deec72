/*
 * Adapts a one-argument Kotlin function call into a call of updateAspectRatioAuto on the
 * AigcPanelPresenter held as receiver, unboxing the index argument.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AspectRatioAutoFunction extends FunctionReferenceBase implements Function1 {
    @Override
    public final Object invoke(Object ratioIndex) {
        // A null or non-Number argument fails here with an exception before the presenter is
        // reached.
        int ratioIndexInt = ((Number) ratioIndex).intValue();
        AigcPanelPresenter aigcPanelPresenter = (AigcPanelPresenter) this.receiver;
        aigcPanelPresenter.updateAspectRatioAuto(ratioIndexInt);
        return Unit.INSTANCE;
    }

    public AspectRatioAutoFunction(AigcPanelPresenter p1) {
        super(1, p1, AigcPanelPresenter.class, "updateAspectRatioAuto", "updateAspectRatioAuto(I)V", 0);
    }
}
