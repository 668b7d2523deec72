/*
 * Permission popup listener that ignores the show event and, only when the result is Granted, asks
 * the PoiSearchAssem to reload if needed and then runs the supplied callback.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.search.assem.PoiSearchAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// PermissionGrantListener: reloads the search and runs the callback once permission is granted
public final class PermissionGrantListener implements PermissionPopupListener {
    public final PoiSearchAssem permissionDeniedHandler;
    public final Function0<Unit> onGranted;

    public PermissionGrantListener(PoiSearchAssem assem, Function0<Unit> cb) {
        this.permissionDeniedHandler = assem;
        this.onGranted = cb;
    }

    @Override
    public void onShow(PermissionRequestData request) {
        // no action on show
    }

    @Override
    public void onResult(PermissionResultData result) {
        if (result.resultType == PermissionResultType.Granted) {
            // The reload comes before the callback; any result other than Granted skips both.
            this.permissionDeniedHandler.reloadIfNeeded();
            this.onGranted.invoke();
        }
    }
}
