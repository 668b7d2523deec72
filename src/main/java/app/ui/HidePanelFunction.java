/*
 * A no-argument function bound to a ReportPanelPresenter. Invoking it calls hidePanel on that
 * presenter and returns Unit, so it can be passed wherever a Function0 is expected.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HidePanelFunction extends FunctionReferenceBase implements Function0 {
    public HidePanelFunction(ReportPanelPresenter reportPanelPresenter) {
        super(0, reportPanelPresenter, ReportPanelPresenter.class, "hidePanel", "hidePanel()V", 0);
    }

    @Override
    public final Object invoke() {
        ((ReportPanelPresenter) receiver).hidePanel();
        return Unit.INSTANCE;
    }
}
