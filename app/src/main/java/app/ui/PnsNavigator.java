/*
 * Service contract for opening a page from navigation parameters within an Android Context.
 */
package app.ui;

import android.content.Context;

public interface PnsNavigator extends EventMarker {
    void navigate(PnsNavigateParams pnsNavigateParams, Context context);
}
