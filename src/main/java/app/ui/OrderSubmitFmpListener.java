/*
 * Handles FmpCallback events for the order submit fragment: onFmpFinish prints "logFmpFinish" to
 * standard output and onFmpResult ignores its JSON.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.osp.PoiOrderSubmitSlashFragment;

import org.json.JSONObject;

public final class OrderSubmitFmpListener implements FmpCallback {
    public final PoiOrderSubmitSlashFragment fragment;

    @Override
    public final void onFmpFinish() {
        // This call only dereferences the fragment, so a null fragment fails here with
        // NullPointerException.
        this.fragment.getClass();
        System.out.println((Object)"logFmpFinish");
    }

    @Override
    public final void onFmpResult(JSONObject result) {
    }

    public OrderSubmitFmpListener(PoiOrderSubmitSlashFragment fragment) {
        this.fragment = fragment;
    }
}
