/*
 * Drives a level bar for the current composer filter effect. Nothing happens until the enabled
 * flag is set. After that, bindEffect hides the bar for a null effect, a hidden effect, or one
 * without a composer config. Otherwise it shows the bar with the effect's stored percent scaled to
 * the config's value span.
 */
package app.ui;

import com.bytedance.android.live.effect.filter.data.ComposerFilterViewModel;
import com.bytedance.android.livesdkapi.depend.model.LiveEffect;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ComposerFilterController {
    public final List<LiveEffect> effects;
    public final Map<Long, Float> percentByEffect;
    public boolean enabled;
    public LiveEffect selectedEffect;
    public final LevelAdjustBar levelBar;
    public final DataChannel channel;
    public final ComposerFilterViewModel model;

    public ComposerFilterController(ComposerFilterViewModel model, DataChannel channel, LevelAdjustBar levelBar) {
        this.model = model;
        this.channel = channel;
        this.levelBar = levelBar;
        this.effects = new ArrayList<>();
        this.percentByEffect = new LinkedHashMap<>();
    }

    public final void bindEffect(LiveEffect effect) {
        if (!this.enabled) {
            return;
        }
        if (effect == null) {
            LiveUtilsKt.setGone(this.levelBar);
        } else if (effect.isHidden()) {
            LiveUtilsKt.setGone(this.levelBar);
        } else if (ComposerConfigUtils.getComposerConfig(effect) == null) {
            LiveUtilsKt.setGone(this.levelBar);
        } else {
            LiveUtilsKt.setVisible(this.levelBar);
            LevelAdjustBar levelAdjustBar = this.levelBar;
            LiveEffect.ComposerConfig composerConfig = ComposerConfigUtils.getComposerConfig(effect);
            // The null fallbacks give a span of 0 to 100.
            int composerPercent = composerConfig != null ? composerConfig.maxValue : 100;
            LiveEffect.ComposerConfig composerConfig2 = ComposerConfigUtils.getComposerConfig(effect);
            int composerPercent2 = composerConfig2 != null ? composerConfig2.minValue : 0;
            float percent = EffectSingletonHolder.get().getPercent(effect);
            // A stored percent of 0.5 with max 80 and min 20 gives roundHalfUp(0.5 * 60) = 30; an
            // exact 0 skips the multiply and shows 0.
            levelAdjustBar.setPercent(percent == 0.0f ? 0 : LiveUtilsKt.roundHalfUp(percent * (composerPercent - composerPercent2)));
            LevelAdjustBar levelAdjustBar2 = this.levelBar;
            LiveEffect.ComposerConfig composerConfig3 = ComposerConfigUtils.getComposerConfig(effect);
            // The range stays at 100 and 0 whatever the config span; the config default is the
            // third value, or 0 when there is no config.
            levelAdjustBar2.setRange(100, 0, composerConfig3 != null ? composerConfig3.defaultValue : 0, true);
        }
    }
}
