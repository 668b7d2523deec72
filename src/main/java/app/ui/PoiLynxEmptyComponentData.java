/*
 * Component provider whose build and get methods both return null, so the lynx type never yields a
 * component list from here. release holds nothing to free and does nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.detail.container.newarchi.data.PoiDetailApi;
import com.ss.android.ugc.aweme.slash.component.BaseComponentData;

import java.util.List;

public final class PoiLynxEmptyComponentData implements PoiComponentProvider {

    @Override
    public final List buildComponents(BaseComponentData latestData) {
        // Both branches return null, so a lynx response is treated the same as any other input,
        // including null.
        if (latestData instanceof PoiDetailApi.PoiDetailLynxResponse) {
            return null;
        }
        return null;
    }

    @Override
    public final List getComponents(SlashPageHost slashPageHost) {
        return null;
    }

    @Override
    public final void release() {
    }
}
