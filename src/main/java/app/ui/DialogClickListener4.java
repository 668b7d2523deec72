/*
 * Dispatches a debounced click by kind to one of two dialog handlers, or to the base class for any
 * other kind. The three Object fields take different roles per kind, so callers must order them to
 * match the casts in the chosen handler.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

public class DialogClickListener4 extends DebouncedClickListener2 {
    // Selects which of the click handlers below runs.
    public final int kind;
    public Object target;
    public Object presenter;
    public Object dialog;

    /**
     * For kind 0, target must be a Dialog and presenter a panel. The dialog closes before the
     * panel sees the click. A null view does nothing.
     */
    public static final void handleDismissClick(DialogClickListener4 listener, View it) {
        if (it != null) {
            ViewUtils5.dismissDialog((Dialog) listener.target);
            ((TextToImageAnchorPanel) listener.presenter).onItemClick(it, (ParamsBuilder) listener.dialog);
        }
    }

    public static final void handleConfirmClick(DialogClickListener4 listener, View it) {
        if (it != null) {
            ((AnchorBaseDelegate) listener.target).onAnchorClick(it, (ParamsBuilder) listener.presenter);
            // The dialog in the third field closes only when the delegate asks for it, after it
            // has handled the click.
            if (((AnchorBaseDelegate) listener.target).shouldDismissPanel()) {
                ViewUtils5.dismissDialog((Dialog) listener.dialog);
            }

        }
    }

    @Override
    public final void onDebouncedClick(View v) {
        switch(kind) {
            case 0:
                handleDismissClick((DialogClickListener4) this, v);
                return;
            case 1:
                handleConfirmClick((DialogClickListener4) this, v);
                return;
            default:
                super.onDebouncedClick(v);
                return;
        }
    }

    /**
     * Passes 700L to the base class.
     */
    public DialogClickListener4(Object target, Object presenter, Object dialog,
                                int kind) {
        this.kind = kind;
        this.target = target;
        this.presenter = presenter;
        this.dialog = dialog;
        super(700L);
    }
}
