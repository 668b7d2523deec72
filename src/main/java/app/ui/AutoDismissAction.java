/*
 * Function0 wrapper that, when invoked, tells the receiver's listener "auto_dismiss" and then
 * calls its autoDismiss.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AutoDismissAction extends FunctionReferenceBase implements Function0 {

    public AutoDismissAction(AnoleComponentBase2 component) {
        super(0, component, ProfileCardComponent.class, "autoDismiss", "autoDismiss()V", 0);
    }

    /**
     * The receiver is cast to ProfileCardComponent unchecked, so it must be one; a null listener
     * is skipped.
     */
    @Override
    public final Object invoke() {
        BannerActionListener2 listener = ((ProfileCardComponent) this.receiver).listener;
        if (listener != null) {
            listener.onAction("auto_dismiss");
        }
        ((ProfileCardComponent) this.receiver).autoDismiss();
        return Unit.INSTANCE;
    }
}
