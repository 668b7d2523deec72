/*
 * Image callback for a search card that reports cover-image load results through
 * CoverLoadReporter, using the card's Lynx context.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import app.lynx.LynxContext;

import org.json.JSONObject;

public final class AwemeJsonCallback extends BaseCoverMonitor {
    public final BaseAnchorView cardModel;
    public final Aweme aweme;

    @Override
    public final void onImageLoaded(boolean z, String str, JSONObject jSONObject) {
        CoverLoadReporter.INSTANCE.getClass();
        CoverLoadReporter.reportSensibleEvent(this.cardModel.lynxContext, jSONObject, z, false);
    }

    @Override
    public final void onImageMetrics(JSONObject jSONObject) {
        FragmentViewModelProvider.fromAweme(this.aweme).dispatch(new SearchVideoCoverLoadStateAction(jSONObject.optBoolean("isSuccess")));
        CoverLoadReporter reporter = CoverLoadReporter.INSTANCE;
        LynxContext lynxContext = this.cardModel.lynxContext;
        boolean optBoolean = jSONObject.optBoolean("isSuccess");
        reporter.getClass();
        CoverLoadReporter.reportSensibleEvent(lynxContext, jSONObject, optBoolean, true);
    }

    public AwemeJsonCallback(BaseAnchorView baseAnchorView, Aweme aweme) {
        super(0, null, null, null, false, 0.0F, 0, null, false, 1023);
        this.cardModel = baseAnchorView;
        this.aweme = aweme;
    }
}
