/*
 * Listener added by register() that passes each opened intent to handleOpenIntent using its data
 * string.
 */
package app.ui;

import android.content.Intent;

public final class PreloadRouteOpenListener implements OpenListener {

    @Override
    public final void onOpen(final Intent intent) {
        PoiPreloadManager.handleOpenIntent(intent, true);
    }
}
