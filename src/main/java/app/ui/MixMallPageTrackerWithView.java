/*
 * Page-level tracker over a Lynx view that re-reads the frame's bound data as LynxItemVoImpl on
 * every call. Play stats, the lazily parsed play config and reported events all come from that
 * page data. The type B page parameters serve as the track source.
 */
package app.ui;

import com.zenlafen.tasm.LynxView;

import java.util.Map;

public final class MixMallPageTrackerWithView extends MixMallTrackBase {
    public final MixMallTrackSourceB trackSource;

    @Override
    public final PlayStats getPlayStats() {
        MixMallItem pageData = getPageData();
        return pageData != null && pageData.getItemState() != null ? pageData.getItemState().playStats : null;
    }

    @Override
    public final MixMallTrackSourceB getTrackSource() {
        return this.trackSource;
    }

    @Override
    public final EcPlayConfig getController() {
        EcPlayConfig c = this.cachedConfig;
        // The config is parsed on first use and then cached; a null result is not cached, so
        // parsing is retried until page data with a config map is bound.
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

    public EcPlayConfig cachedConfig;

    @Override
    public final void reportEvent(String s) {
        TrackEventReporter trackEventReporter = this.reporter;
        if (trackEventReporter != null) {
            trackEventReporter.reportItem(s, getPageData(), 0, new ECMMKCustomTrackParams(null, 7), null);
        }
    }

    /**
     * Returns null when there is no bindable frame or its data is of another type, and every
     * caller here handles that null.
     */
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

    public MixMallPageTrackerWithView(LynxView view, MixMallPageParams pageParams) {
        super(view, pageParams);
        this.trackSource = pageParams;
        this.cachedConfig = null;
    }
}
