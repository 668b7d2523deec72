/*
 * Helpers for comparing effects and for turning an effect-manager UrlModel into a live UrlModel,
 * kept in a static cache on LiveEffect keyed by resource id.
 */
package app.ui;

import com.bytedance.android.live.base.model.UrlModel;
import com.bytedance.android.livesdkapi.depend.model.LiveEffect;

import java.util.HashMap;

public final class EffectModelUtils {

    public static final boolean isSameEffect(LiveEffect a, LiveEffect b) {
        if (a != null) {
            // A null first argument gives false even when both arguments are null.
            return a.equals(b);
        }
        return false;
    }

    public static final UrlModel getCachedUrl(String resourceId,
            com.ss.android.ugc.effectmanager.common.model.UrlModel urlModel) {
        String resourceId2 = resourceId;
        // A null or empty id, or a null model, returns the shared default and caches nothing.
        if (resourceId2 == null || resourceId2.length() == 0 || urlModel == null) {
            return LiveEffect.defaultUrlModel;
        }

        HashMap hashMap = LiveEffect.urlModelCache;
        Object obj = hashMap.get(resourceId2);

        // Only the first call for an id builds the entry; later calls return it unchanged, even if
        // they pass a different urlModel.
        if (obj == null) {
            UrlModel liveUrlModel = new UrlModel();
            obj = liveUrlModel;
            liveUrlModel.urlList = urlModel.getUrlList();
            liveUrlModel.uri = urlModel.getUri();
            hashMap.put(resourceId2, obj);
        }

        return (UrlModel) obj;
    }
}
