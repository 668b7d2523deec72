/*
 * Contract for a popup host that binds component data with launch info, supplies parameter maps
 * for it, and shows it in a kit view with a closeable flag and a style.
 */
package app.ui;

import com.ss.android.ugc.aweme.slash.component.BaseComponentData;

import java.util.Map;

public interface PopupComponentHost {
    void onBind(BaseComponentData baseComponentData, PoiLaunchInfo poiLaunchInfo);

    void onDataChanged(String str, BaseComponentData baseComponentData);

    Map<String, Object> getCommonParams();

    Map<String, Object> getExtraParams();

    Map<String, Object> buildParams(String str, PoiLaunchInfo poiLaunchInfo);

    void show(KitView vkitView, boolean closeable, String style, BaseComponentData data, PoiLaunchInfo launchInfo);
}
