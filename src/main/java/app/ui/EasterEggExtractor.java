/*
 * Looks up the search easter egg component among an ad's Anole components and returns its alpha
 * video data stored under easter_egg.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.model.AlphaVideoData;
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentModel;
import com.ss.android.ugc.aweme.commercialize.model.AnoleModel;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;

import java.util.Map;

public final class EasterEggExtractor {
    public static AlphaVideoData extractEasterEgg(AwemeRawAd awemeRawAd) {
        AnoleModel anoleModel = awemeRawAd.getAnoleModel();
        // A missing model is treated like an empty component map.
        Map<String, AnoleComponentModel> components = anoleModel == null ? null : anoleModel.getComponents();
        if (components == null || components.isEmpty()) {
            return null;
        }
        AnoleComponentModel anoleComponentModel = components.get(ComponentType7.SEARCH_EASTER_EGG.getType());
        // Ads without that component type yield null, as do ads without any components.
        if (anoleComponentModel == null) {
            return null;
        }
        return anoleComponentModel.getAlphaVideoData("easter_egg");
    }
}
