/*
 * Runnable that places its assem's footer container relative to the error container by setting the
 * footer's top margin to 40% of the error container's height minus the footer's own. It acts only
 * when the error container is attached to a parent and the footer exists, between TraceLogger
 * begin and end calls.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.assem.SubPackageErrorAssem;

public final
class ErrorViewCenterTask implements Runnable {
    public final SubPackageErrorAssem assem;

    @Override
    public final void run() {
        View view;
        ViewGroup.MarginLayoutParams params;
        ViewGroup.LayoutParams layoutParams;
        int n;
        View view3;
        TraceLogger.begin("SubPackageErrorAssem@d680.updateErrorViewUi$3");
        try {
            view3 = this.assem.errorContainer;
            if (view3 != null && view3.getParent() != null && (view = this.assem.errorContainer) != null && (view3 = this.assem.footerContainer) != null) {
                n = view.getHeight();
                layoutParams = view3.getLayoutParams();
                params = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams)layoutParams : null;
                // Example: a 1000 px error container and a 200 px footer give (1000 - 200) * 0.4 =
                // 320 px of top margin, truncated to int.
                double d2 = ((double)(n - view3.getHeight()) * 0.4);
                if (params != null) {
                    n = (int)d2;
                    params.setMargins(0, n, 0, 0);
                }
                ViewGroup group = this.assem.footerContainer;
                if (group != null) {
                    ViewUtils.applyMargins(params, group);
                }
            }
        } catch (Throwable throwable2) {
            // Throwables that ExceptionFilter deems ignorable are swallowed; all others propagate.
            boolean bl = ExceptionFilter.isIgnorable(throwable2);
            if (!bl) {
                throw throwable2;
            }
        }
        TraceLogger.end("SubPackageErrorAssem@d680.updateErrorViewUi$3");
    }

    public ErrorViewCenterTask(SubPackageErrorAssem subPackageErrorAssem) {
        this.assem = subPackageErrorAssem;
    }
}
