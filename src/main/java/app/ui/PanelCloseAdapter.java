/*
 * Function0 adapter bound to an AutoPickPanelComponent: it calls onPanelClose and returns Unit, so
 * the method can be passed as a no-argument callback.
 */
package app.ui;

import com.ss.android.ugc.aweme.autopick.component.sheet.AutoPickPanelComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PanelCloseAdapter extends FunctionReferenceBase implements Function0 {
    @Override
    public final Object invoke() {
        ((AutoPickPanelComponent) this.receiver).onPanelClose();
        return Unit.INSTANCE;
    }

    public PanelCloseAdapter(AutoPickPanelComponent component) {
        // Arity 0 plus the name and signature strings describe the bound method to the base class.
        super(0, component, AutoPickPanelComponent.class, "onPanelClose", "onPanelClose()V", 0);
    }
}
