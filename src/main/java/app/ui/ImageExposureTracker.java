/*
 * Image exposure card that builds its key from the attached view and the current result value,
 * reads exposure from the provider's exposure ability, and defers performance reporting to a
 * posted ImagePerformanceReporter.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.LiveData;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.ability.ISearchExposureAbility;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.ability.SearchTopFragmentAbility;

import java.util.Map;

import org.json.JSONObject;

public final class ImageExposureTracker extends BaseExposureCard {
    public final ImageReportParams reportParams;

    public ImageExposureTracker(ImageReportParams reportParams) {
        this.reportParams = reportParams;
    }

    @Override
    public final String getExposureKey() {
        View mAttachedView = attachedView;
        SearchTopFragmentAbility searchTopFragmentAbility = reportParams.provider.getTopFragmentAbility();
        LiveData resultLiveData;
        Integer value;
        // If the top fragment ability or its live data is missing, the key is built with a null
        // value.
        if (searchTopFragmentAbility != null && (resultLiveData = searchTopFragmentAbility.getResultLiveData()) != null) {
            value = (Integer) resultLiveData.getValue();
        } else {
            value = null;
        }
        return EventLogger13.buildExposureKey(mAttachedView, value);
    }

    @Override
    public final void reportExposure(View view, JSONObject jSONObject, Map<String, ? extends Object> map, Object obj) {
        // The time is stamped before posting, so the durations measured later start from the
        // exposure report, not from when the posted task runs.
        long currentTimeMillis = System.currentTimeMillis();
        HandlerHook.viewPost(view, new ImagePerformanceReporter(this, currentTimeMillis, jSONObject, map, obj));
    }

    @Override
    public final boolean isExposed() {
        ISearchExposureAbility isearchexposureability = reportParams.provider.getExposureAbility();
        // A missing exposure ability counts as not exposed.
        return isearchexposureability != null && isearchexposureability.isExposed();
    }
}
