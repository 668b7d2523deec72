/*
 * Cover-load callback that marks the assem's current image as having loaded its cover when the
 * result JSON reports success. onImageLoaded does nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.PhotoModeImageUrlModel;
import com.ss.android.ugc.aweme.search.pages.result.common.searchlemon8photo.core.ui.assem.Lemon8ImageAssem;

import org.json.JSONObject;

public final class Lemon8CoverCallback implements CoverLoadCallback {
    public final Lemon8ImageAssem assem;

    public Lemon8CoverCallback(Lemon8ImageAssem lemon8ImageAssem) {
        this.assem = lemon8ImageAssem;
    }

    @Override
    public final void onImageLoaded(boolean z, String str, JSONObject jSONObject) {
    }

    @Override
    public final void onLoadResult(JSONObject jSONObject) {
        // optBoolean reads a missing isSuccess key as false, so only a reported success sets the
        // flag.
        if (jSONObject.optBoolean("isSuccess")) {
            PhotoModeImageUrlModel photoModeImageUrlModel = this.assem.currentImage;
            // With no current image, nothing is marked.
            if (photoModeImageUrlModel != null) {
                photoModeImageUrlModel.setCoverLoadSuccess(true);
            }
        }
    }
}
