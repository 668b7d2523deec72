/*
 * Permission callback for the revisit fragment. Only onRefresh acts, reloading the page through
 * refreshOnFirstLoad on the fragment's view model; status and failure reports are ignored.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.revisit.view.PoiRevisitFragment;

public final class PoiRevisitCallback implements PermissionCallback {

    public final PoiRevisitFragment fragment;

    @Override
    public final void onStatus(int status) {
    }

    @Override
    public final void onRefresh() {
        fragment.getPageVM().refreshOnFirstLoad();
    }

    @Override
    public final void onFailure(int errorCode, String message) {
    }

    public PoiRevisitCallback(PoiRevisitFragment fragment2) {
        this.fragment = fragment2;
    }
}
