/*
 * Bridges RecyclerView scroll state changes to RecommendExposureHelper: every change, whatever the
 * new state, runs reportExposure with the source label "onScrollStateChanged".
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class ExposureScrollListener extends ScrollListenerBase {
    public final RecommendExposureHelper exposureHelper;

    public ExposureScrollListener(RecommendExposureHelper recommendExposureHelper) {
        this.exposureHelper = recommendExposureHelper;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        this.exposureHelper.reportExposure("onScrollStateChanged");
    }
}
