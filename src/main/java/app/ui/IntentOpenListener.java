/*
 * On open, sets the route flag on the intent to true through PreloadFlags3.
 */
package app.ui;

import android.content.Intent;

public final class IntentOpenListener implements OpenListener {

    @Override
    public final void onOpen(Intent intent) {
        PreloadFlags3.setRouteFlag(intent, true);
    }
}
