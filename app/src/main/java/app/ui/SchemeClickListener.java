/*
 * Opens a clicked scheme string as a SmartRouter route, using the context stored at construction.
 */
package app.ui;

import android.content.Context;

import com.bytedance.router.SmartRouter;

public final class SchemeClickListener implements OnSchemeClickListener {
    public final Context context;

    public SchemeClickListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onClick(String scheme) {
        // A route is built and opened right away on each click.
        SmartRouter.buildRoute(this.context, scheme).open();
    }
}
