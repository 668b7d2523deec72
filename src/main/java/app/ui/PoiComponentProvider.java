/*
 * Supplies preload layout configs from either component data or a page host, and receives a
 * notification when shown.
 */
package app.ui;

import com.ss.android.ugc.aweme.slash.component.BaseComponentData;

import java.util.List;

public interface PoiComponentProvider {
    List<UIPreloadConfig> buildComponents(BaseComponentData baseComponentData);

    List<UIPreloadConfig> fetchComponents(SlashPageHost slashPageHost);

    void onShown();
}
