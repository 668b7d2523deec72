/*
 * On open, notifies OpenResultHelper and then sets the route flag on the intent to false.
 */
package app.ui;

import android.content.Intent;

import com.bytedance.router.AbsOpenResultCallback;

public final class OpenResultCallback2 extends AbsOpenResultCallback {

    @Override
    public final void onOpen(Intent intent) {
        // Called even when intent is null; only the flag update is guarded.
        OpenResultHelper.notifyOpened(this, intent);
        if (intent != null) {
            PreloadFlags3.setRouteFlag(intent, false);
        }

    }

}
