/*
 * Function1 adapter that forwards its argument to onCoverClick on the bound AutoPickPanelComponent
 * and returns Unit, so that method can be passed as a one-argument callback.
 */
package app.ui;

import com.ss.android.ugc.aweme.autopick.component.sheet.AutoPickPanelComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AutoPickCoverClickAdapter extends FunctionReferenceBase implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        // Any Number is accepted and truncated by intValue, so a Long or Double index also works;
        // a non-Number throws ClassCastException.
        int intValue = ((Number) obj).intValue();
        ((AutoPickPanelComponent) this.receiver).onCoverClick(intValue);
        return Unit.INSTANCE;
    }

    public AutoPickCoverClickAdapter(AutoPickPanelComponent component) {
        super(1, component, AutoPickPanelComponent.class, "onCoverClick", "onCoverClick(I)V", 0);
    }
}
