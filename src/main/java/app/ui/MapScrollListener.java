/*
 * Fades a campaign map's refresh icon container out when the scroll passes a threshold and back in
 * when it goes back below it. Two animators are stored on the shared PoiCampaignMapAssem:
 * slideAnimator for the fade-out and fadeAnimator for the fade-in. Starting one of them cancels
 * the other. Every scroll event is also logged.
 */
package app.ui;

import Y.AssemAnimatorListener;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

import com.ss.android.ugc.aweme.poi.content.poicampaign.mainpage.map.PoiCampaignMapAssem;

public final class MapScrollListener implements View.OnScrollChangeListener {
    public final int hideThreshold;
    public final PoiCampaignMapAssem assem;

    @Override // android.view.View.OnScrollChangeListener
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Logs scrollY, the threshold and the current alpha, or null without a container, on every
        // event before any decision is made.
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("scrollY: ");
        sb.append(scrollY);
        sb.append(", hideThreshold: ");
        sb.append(this.hideThreshold);
        sb.append(", refreshIconContainer?.alpha: ");
        PoiCampaignMapAssem campaignAssem = this.assem;
        View view2 = campaignAssem.refreshIconContainer;
        sb.append(view2 == null ? null : Float.valueOf(view2.getAlpha()));
        StringBuilderUtils.log(sb);
        // Fades out only past the threshold, and only when the container exists and is still
        // partly visible. For example, threshold 300, scrollY 450 and alpha 1 start a 250 ms fade
        // from 1 to 0.
        if (scrollY > this.hideThreshold && (view2 = this.assem.refreshIconContainer) != null && view2.getAlpha() > 0.0f) {
            ValueAnimator valueAnimator = this.assem.slideAnimator;
            // A fade-out already running is left alone, so a burst of scroll events does not
            // restart it.
            if (valueAnimator != null && valueAnimator.isStarted()) {
                return;
            }
            ValueAnimator valueAnimator2 = this.assem.fadeAnimator;
            if (valueAnimator2 != null) {
                valueAnimator2.cancel();
            }
            ObjectAnimator ofFloat = ObjectAnimator.ofFloat(this.assem.refreshIconContainer, View.ALPHA, 1.0f, 0.0f);
            PoiCampaignMapAssem hideTarget = this.assem;
            ofFloat.setDuration(250L);
            ofFloat.addListener(new AssemAnimatorListener(hideTarget, 12));
            hideTarget.slideAnimator = ofFloat;
            ViewUtils5.startAnimator(ofFloat);
        }
        // Fades in below the threshold when the container is missing or not fully opaque. A
        // scrollY exactly equal to the threshold triggers neither branch.
        if (scrollY < this.hideThreshold && ((view2 = this.assem.refreshIconContainer) == null || view2.getAlpha() < 1.0f)) {
            ValueAnimator valueAnimator3 = this.assem.fadeAnimator;
            if (valueAnimator3 != null && valueAnimator3.isStarted()) {
                return;
            }
            ValueAnimator valueAnimator4 = this.assem.slideAnimator;
            if (valueAnimator4 != null) {
                valueAnimator4.cancel();
            }
            // The fade-in always starts from alpha 0, so a container left half-faded drops to 0
            // before it rises.
            ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(this.assem.refreshIconContainer, View.ALPHA, 0.0f, 1.0f);
            PoiCampaignMapAssem showTarget = this.assem;
            ofFloat2.setDuration(250L);
            ofFloat2.addListener(new AssemAnimatorListener(showTarget, 13));
            showTarget.fadeAnimator = ofFloat2;
            ViewUtils5.startAnimator(ofFloat2);
        }
    }

    public MapScrollListener(int hideThreshold, PoiCampaignMapAssem assem) {
        this.hideThreshold = hideThreshold;
        this.assem = assem;
    }
}
