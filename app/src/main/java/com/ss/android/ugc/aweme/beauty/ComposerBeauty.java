package com.ss.android.ugc.aweme.beauty;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

/**
 * One beauty option of the camera: the composer effect that applies it.
 */
public class ComposerBeauty {
    public final Effect effect;

    public ComposerBeauty(Effect effect) {
        this.effect = effect;
    }

    public final Effect getEffect() {
        return effect;
    }
}
