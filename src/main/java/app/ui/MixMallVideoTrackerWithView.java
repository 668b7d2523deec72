/*
 * Video tracker for a Lynx view that re-reads page data from the bound frame on each call. The
 * play config is parsed from that data lazily and cached. The time view is found once through the
 * "feed-video-time" selector on the Lynx view. Play stats and reported events use the same page
 * data, with the type A page context as the track source.
 */
package app.ui;

import android.view.View;

import com.zenlafen.tasm.LynxView;

import java.util.Map;

public final class MixMallVideoTrackerWithView extends VideoTrackBase {
    public final LynxView lynxView;
    public final MixMallTrackSourceA trackSource;
    public EcPlayConfig cachedConfig;
    public VideoTimeView cachedVideoTime;

    @Override
    public final PlayStats getPlayStats() {
        MixMallItem pageData = getPageData();
        return pageData != null && (pageData.getItemState() != null) ? pageData.getItemState().playStats : null;
    }

    @Override
    public final MixMallTrackSourceA getTrackSource() {
        return this.trackSource;
    }

    @Override
    public final VideoTimeView getTimeView() {
        // Only a found VideoTimeView is cached; a miss, or a view of another type, returns null
        // and the lookup runs again next time.
        if (this.cachedVideoTime == null) {
            View view = this.lynxView.findViewByIdSelector("feed-video-time");
            this.cachedVideoTime = view instanceof VideoTimeView ? (VideoTimeView) view : null;
        }
        return this.cachedVideoTime;
    }

    @Override
    public final EcPlayConfig getController() {
        EcPlayConfig c = this.cachedConfig;
        // Parsing waits until page data with itemInfo and a config map is present; until then null
        // is returned and nothing is cached.
        if (c == null) {
            MixMallItem pageData = getPageData();
            pageData = pageData != null && (pageData.itemInfo != null) ? pageData : null;
            Map<String, Object> configO = (pageData != null ? (Map<String, Object>) pageData.itemInfo.config : null);
            EcPlayConfig parsed;
            if (configO != null) {
                parsed = AutoPlayCheckParser.parseConfig(configO);
            } else {
                parsed = null;
            }
            c = parsed;
            this.cachedConfig = c;
        }
        return c;
    }

    @Override
    public final void reportEvent(String eventName) {
        TrackEventReporter trackEventReporter = this.reporter;
        // Reporting is skipped when the inherited reporter is null, and the page data passed along
        // can itself be null.
        if (trackEventReporter != null) {
            trackEventReporter.reportItem(eventName, getPageData(), 0, new ECMMKCustomTrackParams(null, 7), null);
        }
    }

    public final LynxItemVoImpl getPageData() {
        Object checkedObjData;
        BindableFrameLayout bindableFrame = this.getBindableFrame();
        if (bindableFrame != null) {
            checkedObjData = (bindableFrame.getData());
        } else {
            checkedObjData = null;
        }
        return checkedObjData instanceof LynxItemVoImpl ? (LynxItemVoImpl) checkedObjData : null;
    }

    public MixMallVideoTrackerWithView(LynxView lynxView, MixMallPageContext mixMallPageContext) {
        super(lynxView, mixMallPageContext);
        this.lynxView = lynxView;
        MixMallTrackSourceA trackSource = mixMallPageContext;
        this.trackSource = trackSource;
        this.cachedConfig = null;
        this.cachedVideoTime = null;
    }
}
