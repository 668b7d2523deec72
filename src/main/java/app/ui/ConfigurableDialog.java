/*
 * A dialog laid out either along the bottom or as a panel at the end edge, chosen by the
 * constructor flag. It keeps its own show and dismiss listeners installed on the base Dialog.
 * Listeners set by other callers are stored in fields instead, so outside code cannot replace the
 * internal ones. On each start, the window gets a transparent background and is sized for the
 * chosen edge.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.ss.android.ugc.tiktok.lite.R;

public class ConfigurableDialog extends TrackedDialog3 {
    public final boolean bottom;
    public DialogInterface.OnDismissListener externalDismissListener;
    public DialogInterface.OnShowListener showListener;
    public final DialogShowListener internalShowListener = new DialogShowListener(this);
    public final DialogDismissListener11 dismissListener = new DialogDismissListener11(this, 9);

    @Override // android.app.Dialog, android.content.DialogInterface
    public final void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        // Only the internal listener reaches the base Dialog. Any other listener, null included,
        // is stored in externalDismissListener and replaces the previous one.
        if (onDismissListener == this.dismissListener) {
            super.setOnDismissListener(onDismissListener);
        } else {
            this.externalDismissListener = onDismissListener;
        }
    }

    @Override // android.app.Dialog, android.content.DialogInterface
    public final void setOnShowListener(DialogInterface.OnShowListener onShowListener) {
        if (onShowListener == this.internalShowListener) {
            super.setOnShowListener(onShowListener);
        } else {
            this.showListener = onShowListener;
        }
    }

    @Override // app.ui.TrackedDialog3
    public final boolean isReady() {
        return true;
    }

    @Override // android.app.Dialog
    public void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
            if (!this.bottom) {
                // The end-edge panel wraps its content in width and matches the parent in height.
                // The bottom layout matches the parent in width and wraps its content in height.
                window.setLayout(-2, -1);
            } else {
                window.setLayout(-1, -2);
            }
        }
    }

    public ConfigurableDialog(Context context, boolean z) {
        super(context, z ? R.style.aff : R.style.afk);
        Window window = getWindow();
        if (window != null) {
            // requestFeature(1) asks for a window without a title, and it has to run before any
            // content is set.
            getWindow().requestFeature(1);
            if (z) {
                window.setGravity(80);
            } else {
                window.setGravity(8388613);
            }
        }
        this.bottom = z;
        // These calls run after bottom is set and go through the overrides above, whose identity
        // checks let the internal listeners reach the base Dialog. The field initializers have
        // already run at this point, so neither listener is null.
        setOnShowListener(this.internalShowListener);
        setOnDismissListener(this.dismissListener);
    }
}
