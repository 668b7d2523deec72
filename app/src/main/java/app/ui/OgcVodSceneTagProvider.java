/*
 * Returns the Boolean from the imported SettingsManager singleton for key
 * ogc_vod_scene_tag_toggle, with false passed alongside the key, boxed for OgcVodSceneTagGate's
 * deferred value.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OgcVodSceneTagProvider extends Lambda implements Function0 {

    public OgcVodSceneTagProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Boolean.valueOf(SettingsManager.getInstance().getBooleanValue("ogc_vod_scene_tag_toggle", false));
    }
}
