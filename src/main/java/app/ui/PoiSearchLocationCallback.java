package app.ui;

import com.ss.android.ugc.aweme.poi.search.assem.PoiSearchAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// PoiSearchLocationCallback: location permission callback (reloads on success)
public final class PoiSearchLocationCallback implements PermissionRequestCallback {
    public final PoiSearchAssem assem;
    public final Function0<Unit> callback;

    public PoiSearchLocationCallback(PoiSearchAssem assem, Function0<Unit> callback) {
        this.assem = assem;
        this.callback = callback;
    }

    @Override
    public void onError(int error, String message) {
        // no action on error
    }

    @Override
    public void onStatusChanged(int status) {
        // no action on status change
    }

    @Override
    public void onSuccess() {
        // Only success reloads the search and then runs the callback. Errors and status changes
        // never trigger either.
        this.assem.reloadIfNeeded();
        this.callback.invoke();
    }
}
