/*
 * Handles FmpCallback events for the review list fragment: onFmpFinish prints "logFmpFinish" to
 * standard output and onFmpResult ignores its JSON.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.reviews.PoiReviewListFragment;

import org.json.JSONObject;

public final class ReviewListFmpListener implements FmpCallback {
    public final PoiReviewListFragment fragment;

    @Override
    public final void onFmpFinish() {
        // This only dereferences the fragment, so a null fragment throws NullPointerException
        // here.
        this.fragment.getClass();
        System.out.println((Object)"logFmpFinish");
    }

    @Override
    public final void onFmpResult(JSONObject result) {
    }

    public ReviewListFmpListener(PoiReviewListFragment fragment) {
        this.fragment = fragment;
    }
}
