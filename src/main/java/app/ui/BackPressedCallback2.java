/*
 * Routes a back press by variant: variant 0 turns off an action-mode host and unregisters this
 * callback, variant 1 lets a pre-render callback handle the press only if it has not already, and
 * any other variant uses the base behaviour.
 */
package app.ui;

// Back-press callback; variant selects the behaviour.
public class BackPressedCallback2 extends OnBackPressedCallbackBase {
    public final int variant;
    public Object obj;
    public BackPressedCallback2(Object obj, int i) {
        super(true);
        variant = i;
        this.obj = obj;
    }

    @Override
    public final void handleOnBackPressed() {
        if (variant == 0) {
            ((ActionModeHost) obj).setActive(false);
            remove();
            return;
        }
        if (variant == 1) {
            if (!((PreRenderCallback) obj).isBackHandled()) {
                ((PreRenderCallback) obj).handleBack();
                return;
            }
            return;
        }
        super.handleOnBackPressed();
    }
}
