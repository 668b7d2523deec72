package app.ui;

import com.ss.android.ugc.aweme.poi.detail.container.newarchi.data.PoiDetailApi;
import com.ss.android.ugc.aweme.slash.component.BaseComponentData;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies preload layouts for the charts card from the component data; the page-based path yields
 * nothing.
 */
public final class PoiChartsCellProvider implements PoiComponentProvider {

    @Override
    public List buildForPage(SlashPageHost slashPageHost) {
        // Returns null for every host, so preloading happens only through buildComponents.
        return null;
    }

    @Override
    public List buildComponents(BaseComponentData baseComponentData) {
        // Guards with the same test as PoiChartsCardComponent.acceptsData, so the layouts are
        // built only for data that component would accept.
        if (!(baseComponentData instanceof PoiDetailApi.ChartsBasicData)
                || !((PoiDetailApi.ChartsBasicData) baseComponentData).hasChartsBasicData$poi_release()) {
            return null;
        }
        ArrayList configs = new ArrayList<>();
        // Two entries, in this order: the charts card layout, then the charts cell layout. In
        // each, the first and fifth arguments carry the same value (1 here, 8 below).
        configs.add(new PreloadLayoutItem(
                1,
                0,
                16,
                Integer.valueOf(R.layout.e7g),
                Integer.valueOf(1),
                "poi_layout_detail_charts"));
        configs.add(new PreloadLayoutItem(
                8,
                0,
                16,
                Integer.valueOf(R.layout.e4j),
                Integer.valueOf(8),
                "poi_detail_charts_cell"));
        return configs;
    }

    @Override
    public void release() {
    }
}
