/*
 * Handles notice type 2422. It never suppresses, always shows and reports, supplies no custom
 * banner, and logs at most one in_app_push_click event per process through a static flag on
 * AppAlveVexInitializer.
 */
package app.ui;

import com.ss.android.ugc.aweme.alvevex.api.model.AlveVexMessage;

import org.json.JSONObject;

public final class ClickManageAlveVexHandler implements AlveVexHandler4 {
    @Override
    public final boolean shouldSuppress(AlveVexMessage alveVexMessage) {
        return false;
    }

    @Override
    public final boolean shouldShow(AlveVexMessage alveVexMessage) {
        return true;
    }

    @Override
    public final boolean shouldReport(AlveVexMessage alveVexMessage) {
        return true;
    }

    @Override
    public final int[] supportedTypes() {
        // AppAlveVexInitializer sends its request with this same type number.
        return new int[]{2422};
    }

    @Override
    public final boolean onClick(int i, AlveVexMessage alveVexMessage) {
        try {
            // Once the flag is true, every later click skips logging.
            if (!AppAlveVexInitializer.manageClicked) {
                AppAlveVexInitializer.manageClicked = true;
                JSONObject jSONObject = new JSONObject();
                jSONObject.putOpt("enter_from", "i.e.: homepage_hot");
                jSONObject.putOpt("enter_method", "click_manage");
                EventTracker43.trackText2ImageJson("in_app_push_click", jSONObject);
            }
        } catch (Exception unused) {
        }
        // Returns false for every click, whether or not it was logged.
        return false;
    }

    @Override
    public final CustomAlveVexBanner createCustomBanner(AlveVexController controller, AlveVexMessage alveVexMessage) {
        return null;
    }
}
