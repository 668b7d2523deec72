/*
 * Source of front-update models, both as a raw array and as a map keyed by scene.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.preload.gecko.settings.EcomGeckoFrontUpdateModel;

import java.util.Map;

public interface FrontUpdateProvider {
    EcomGeckoFrontUpdateModel[] config();

    Map<String, EcomGeckoFrontUpdateModel> getSceneMap();
}
