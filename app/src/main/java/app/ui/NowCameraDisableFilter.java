/*
 * EffectFilter that accepts an effect only when its tag list contains "now_camera_disable"; the
 * panel argument is ignored, and effects with null tags are rejected.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.List;

public final class NowCameraDisableFilter extends EffectFilter {
    @Override
    public final boolean accepts(Effect effect, String panel) {
        if (effect.getTags() != null) {
            List<String> tags = effect.getTags();
            // The tags are read a second time, and a null result here throws.
            if (tags == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            if (tags.contains("now_camera_disable")) {
                return true;
            }
        }
        return false;
    }
}
