/*
 * Builds a dialog's content view as a DialogCallback3. When the global share panel helper reports
 * skeleton mode and a themed context is supplied, the helper creates the view from the layout
 * resource; otherwise, or when it returns null, the resource is inflated with no parent. The
 * lifecycle and cancel-setting callbacks do nothing.
 */
package app.ui;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class DialogLayoutProvider implements DialogCallback3 {
    @Override
    public final View createContentView(Dialog dialog, int layoutRes, View contentView,
                                        ViewGroup.LayoutParams layoutParams,
                                        ThemedContext themedCtx) {
        boolean useSkeleton = false;
        SharePanelHost host = ShareGlobals.sharePanelHelper;
        if (host != null) {
            useSkeleton = host.isSkeletonEnabled();
        }

        // A null themed context skips the helper even in skeleton mode.
        if (useSkeleton && themedCtx != null) {
            host = ShareGlobals.sharePanelHelper;
            if (host != null) {
                View created = host.createView(themedCtx, layoutRes, null);
                if (created != null) {
                    return created;
                }
            }
        }

        // The themed context's inflater replaces the dialog's when one is available.
        LayoutInflater inflater = dialog.getLayoutInflater();
        if (themedCtx != null) {
            inflater = ViewUtils5.layoutInflaterFrom(themedCtx);
        }
        return ViewUtils5.inflate(inflater, layoutRes, null, false);
    }

    @Override
    public final void onDialogShow(Dialog dialog) {
    }

    @Override
    public final void onCancelableChanged(boolean cancelable) {
    }

    @Override
    public final void onCanceledOnTouchOutsideChanged(boolean canceledOnTouchOutside) {
    }

    @Override
    public final void onDialogDismiss(Dialog dialog) {
    }

    @Override
    public final void onDialogCreated(Dialog dialog) {
    }
}
