/*
 * Router result callback that runs RouteHelper.notifyOpen and then hands each non-null opened
 * intent to handleOpenIntent in Uri form.
 */
package app.ui;

import android.content.Intent;

import com.bytedance.router.AbsOpenResultCallback;

public final class PreloadOpenResultCallback extends AbsOpenResultCallback {

    @Override
    public final void onOpen(final Intent intent) {
        RouteHelper.notifyOpen(this, intent);
        if (intent != null) {
            PoiPreloadManager.handleOpenIntent(intent, false);
        }
    }
}
