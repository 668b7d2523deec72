/*
 * Supplies the int setting prerender_live_scene_delay_time, with 0 passed alongside the key,
 * returned as a boxed Integer without conversion.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PrerenderLiveSceneDelayProvider extends Lambda implements Function0 {

    public PrerenderLiveSceneDelayProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return SettingsManager2.getPrimaryProvider().getIntValue(31744,
                0, "prerender_live_scene_delay_time", true);
    }
}
