/*
 * Forwards a visibility change from the bottom interaction area to the info-area attach ability.
 * The ability is read from the component's lazy delegate each time the lambda runs.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cell.interact.InteractInfoAreaAttachAbility;
import com.ss.android.ugc.feed.platform.cell.interact.bottom.InteractBottomAreaComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InteractInfoAttachInvoker extends LambdaBase implements Function0 {
    public final InteractBottomAreaComponent component;

    public InteractInfoAttachInvoker(InteractBottomAreaComponent interactBottomAreaComponent) {
        super(0);
        this.component = interactBottomAreaComponent;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        InteractInfoAreaAttachAbility interactInfoAreaAttachAbility = (InteractInfoAreaAttachAbility) this.component.lazyDelegate.getValue();
        // The delegate may yield null; in that case the notification is skipped and the lambda
        // still returns Unit, so callers need no null check.
        if (interactInfoAreaAttachAbility != null) {
            interactInfoAreaAttachAbility.onVisibilityChanged();
        }
        return Unit.INSTANCE;
    }
}
