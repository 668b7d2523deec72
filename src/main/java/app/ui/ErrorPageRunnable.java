/*
 * Positions a dialog's error view vertically by setting its top margin to 40% of the height the
 * root view has left over. The work runs inside a trace section. Both views are read from the
 * dialog. Throwables are rethrown unless ExceptionFilter says to swallow them.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.ui.SubPackagePageDialog;

/**
 * Runnable to adjust error page position
 */
public final class ErrorPageRunnable implements Runnable {
    public final SubPackagePageDialog dialog;
    
    public ErrorPageRunnable(SubPackagePageDialog dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public final void run() {
        TraceLogger.begin("SubPackagePageDialog@5e88.showErrorPage$1$3");
        
        try {
            // Get root view dimensions
            View rootView = dialog.rootView;
            // getHeight is 0 until a view has been laid out, so the margin only reflects real
            // sizes once both views have been measured.
            if (rootView != null) {
                View errorView = dialog.errorView;
                if (errorView != null) {
                    // Get layout params
                    ViewGroup.LayoutParams params = errorView.getLayoutParams();
                    // Params that are not margin params leave marginParams null, and no margin is
                    // set.
                    ViewGroup.MarginLayoutParams marginParams = (params instanceof ViewGroup.MarginLayoutParams) ? (ViewGroup.MarginLayoutParams) params : null;
                    
                    // Calculate top margin (40% of the free vertical space)
                    int rootHeight = rootView.getHeight();
                    int errorHeight = errorView.getHeight();
                    // For example, a 1000px root and a 400px error view give (1000-400)*0.4 =
                    // 240px. An error view taller than the root gives a negative margin.
                    double topMargin = (rootHeight - errorHeight) * 0.4;
                    
                    // Set margins
                    if (marginParams != null) {
                        // Left, right and bottom margins are reset to 0, discarding whatever they
                        // were before.
                        marginParams.setMargins(0, (int) topMargin, 0, 0);
                    }
                    
                    // Apply updated params
                    if (dialog.errorView != null) {
                        ViewUtils5.applyMarginParams(marginParams, dialog.errorView);
                    }
                }
            }
        } catch (Throwable e) {
            // Only throwables the filter accepts are swallowed; all others propagate to the
            // caller.
            if (!ExceptionFilter.shouldSwallow(e)) {
                throw e;
            }
        }
        
        TraceLogger.end("SubPackagePageDialog@5e88.showErrorPage$1$3");
    }
}
