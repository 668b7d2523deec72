/*
 * Item tracker for containers that have no time view. At construction it reads the
 * MixMallItemWrapper bound to the frame and parses its config once into cachedConfig. Play stats
 * and reported events come from that same item, and the type B page parameters serve as the track
 * source.
 */
package app.ui;

import android.view.ViewGroup;

import com.ss.android.ugc.aweme.ecommerce.mixmall.parse.dto.page.ECMixMallItemInfoDTO;

import java.util.Map;

public final class MixMallItemTrackerWithoutView extends MixMallTrackBase {
    public final MixMallTrackSourceB trackSource;
    public final MixMallItemWrapper itemInfo;
    public EcPlayConfig cachedConfig;

    @Override
    public final EcPlayConfig getController() {
        return cachedConfig;
    }

    @Override
    public final PlayStats getPlayStats() {
        MixMallItem itemInfo = this.itemInfo;
        PlayStats playStats = null;
        // Either a missing item or a missing item state gives null stats.
        if (itemInfo != null && itemInfo.getItemState() != null) {
            playStats = itemInfo.getItemState().playStats;
        }
        return playStats;
    }

    @Override
    public final MixMallTrackSourceB getTrackSource() {
        return this.trackSource;
    }

    @Override
    public final void reportEvent(String eventName) {
        TrackEventReporter reporter = this.reporter;
        if (reporter != null) {
            reporter.reportItem(eventName, this.itemInfo, 0, new ECMMKCustomTrackParams(null, 7), null);
        }
    }

    public MixMallItemTrackerWithoutView(ViewGroup container, MixMallPageParams mixMallPageContext) {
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
        // Each early return leaves cachedConfig null when the frame data, its DTO or the config
        // map is missing; nothing rebuilds it later.
        if (itemInfo == null) return;

        ECMixMallItemInfoDTO dto = itemInfo.itemInfo;
        if (dto == null) return;

        Map<String, Object> m = dto.config;
        if (m == null) return;

        this.cachedConfig = AutoPlayCheckParser.parseConfig(m);
    }
}
