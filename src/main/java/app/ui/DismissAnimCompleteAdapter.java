package app.ui;

import com.ss.android.ugc.aweme.autopick.component.sheet.AutoPickPanelComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Forwards a no-argument Function0 call to onDismissAnimComplete on the bound component and
 * returns Unit.
 */
public final class DismissAnimCompleteAdapter extends FunctionReferenceBase implements Function0 {
    @Override
    public final Object invoke() {
        ((AutoPickPanelComponent) this.receiver).onDismissAnimComplete();
        return Unit.INSTANCE;
    }

    public DismissAnimCompleteAdapter(AutoPickPanelComponent component) {
        super(0, component, AutoPickPanelComponent.class, "onDismissAnimComplete", "onDismissAnimComplete()V", 0);
    }
}
