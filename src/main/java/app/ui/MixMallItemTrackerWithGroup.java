/*
 * Tracks a video item inside a grouped container. The constructor takes the MixMallItemWrapper
 * bound to the frame and parses its config map once into an EcPlayConfig. The overrides then
 * expose that config, the item's play stats, the page context as track source and a time view that
 * is looked up lazily. Events go to the inherited reporter together with the bound item.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.ecommerce.mixmall.parse.dto.page.ECMixMallItemInfoDTO;

import java.util.Map;

public final class MixMallItemTrackerWithGroup extends VideoTrackBase {
    public final MixMallTrackSourceA trackSource;
    public final MixMallItemWrapper itemInfo;
    public VideoTimeView cachedTimeView;
    public EcPlayConfig cachedConfig;

    @Override
    public final EcPlayConfig getController() {
        return cachedConfig;
    }

    @Override
    public final PlayStats getPlayStats() {
        MixMallItem item = this.itemInfo;
        return item != null && (item.getItemState() != null) ? item.getItemState().playStats : null;
    }

    @Override
    public final MixMallTrackSourceA getTrackSource() {
        return this.trackSource;
    }

    @Override
    public final VideoTimeView getTimeView() {
        // Only a non-null VideoTimeView is kept, so the lookup runs again on every call while
        // nothing has been found.
        if (this.cachedTimeView == null) {
            BindableFrameLayout bindableFrame = this.getBindableFrame();
            ContainerController controller;
            MixMallContainerHelper helper;
            RenderConfig renderConfig;
            View viewBySelector;
            // A missing link anywhere in frame → controller → helper → render config leaves the
            // view null instead of throwing.
            if (bindableFrame != null && (controller = bindableFrame.getMixMallController()) != null
                    && (helper = controller.getContainerHelper()) != null
                    && (renderConfig = helper.renderConfig) != null) {
                viewBySelector = renderConfig.findViewBySelector(this.container, "feed-video-time");
            } else {
                viewBySelector = null;
            }
            this.cachedTimeView = viewBySelector instanceof VideoTimeView ? (VideoTimeView) viewBySelector : null;
        }

        return this.cachedTimeView;
    }

    @Override
    public final void reportEvent(String eventName) {
        TrackEventReporter reporter = this.reporter;
        // Nothing is sent when the base class has no reporter; the item passed along may be null
        // if the frame held other data.
        if (reporter != null) {
            reporter.reportItem(eventName, this.itemInfo, 0, new ECMMKCustomTrackParams(null, 7), null);
        }
    }

    public MixMallItemTrackerWithGroup(ViewGroup container, MixMallPageContext mixMallPageContext) {
        super(container, mixMallPageContext);
        this.trackSource = mixMallPageContext;

        BindableFrameLayout bindableFrame = this.getBindableFrame();
        MixMallItemWrapper itemInfo = null;
        if (bindableFrame != null) {
            Object data = bindableFrame.getData();
            if (data instanceof MixMallItemWrapper) {
                itemInfo = ((MixMallItemWrapper) data);
            }
        }
        this.itemInfo = itemInfo;
        // The config is parsed only here, so a wrapper bound after construction never reaches
        // cachedConfig; any null link leaves it null.
        if (itemInfo == null) return;

        ECMixMallItemInfoDTO dto = itemInfo.itemInfo;
        if (dto == null) return;

        Map<String, Object> m = dto.config;
        if (m == null) return;

        this.cachedConfig = AutoPlayCheckParser.parseConfig(m);
    }
}
