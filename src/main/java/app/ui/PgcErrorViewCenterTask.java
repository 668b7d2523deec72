/*
 * Runnable that places its assem's error container relative to the content group by setting the
 * error container's top margin to 40% of the content group's height minus its own. It acts only
 * when the content group is attached to a parent and the error container exists, between
 * TraceLogger begin and end calls.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.assem.SubPackageErrorAssem;

public final
class PgcErrorViewCenterTask implements Runnable {
    public final SubPackageErrorAssem assem;

    @Override
    public final void run() {
        View view;
        ViewGroup.MarginLayoutParams params;
        ViewGroup.LayoutParams layoutParams;
        int n;
        View view3;
        TraceLogger.begin("SubPackageErrorAssem@be1e.updateErrorViewUi$3");
        try {
            view3 = this.assem.contentGroup;
            if (view3 != null && view3.getParent() != null && (view = this.assem.contentGroup) != null && (view3 = this.assem.errorContainer) != null) {
                n = view.getHeight();
                layoutParams = view3.getLayoutParams();
                params = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams)layoutParams : null;
                // Example: a 900 px content group and a 300 px error container give (900 - 300) *
                // 0.4 = 240 px of top margin, truncated to int.
                double d2 = ((double)(n - view3.getHeight()) * 0.4);
                if (params != null) {
                    n = (int)d2;
                    params.setMargins(0, n, 0, 0);
                }
                ViewGroup group = this.assem.errorContainer;
                if (group != null) {
                    ViewUtils.applyMargins(params, group);
                }
            }
        } catch (Throwable throwable2) {
            // Throwables that ExceptionFilter deems ignorable are dropped; all others are
            // rethrown.
            boolean bl = ExceptionFilter.isIgnorable(throwable2);
            if (!bl) {
                throw throwable2;
            }
        }
        TraceLogger.end("SubPackageErrorAssem@be1e.updateErrorViewUi$3");
    }

    public PgcErrorViewCenterTask(SubPackageErrorAssem subPackageErrorAssem) {
        this.assem = subPackageErrorAssem;
    }
}
