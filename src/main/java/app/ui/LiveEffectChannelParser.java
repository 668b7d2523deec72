/*
 * Minimal LiveEffectRepositoryBase subclass: parsing a channel response always yields an empty
 * list, and preparing effect groups returns the input list unchanged.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.LiveEffect;
import com.ss.android.ugc.effectmanager.effect.model.EffectChannelResponse;

import java.util.List;

public final class LiveEffectChannelParser extends LiveEffectRepositoryBase {
    @Override
    public final List<EffectGroup<LiveEffect>> parseChannelResponse(EffectChannelResponse response) {
        return EmptyList.INSTANCE;
    }

    @Override
    public final List<EffectGroup<LiveEffect>> prepareEffects(List<EffectGroup<LiveEffect>> effectGroups) {
        return effectGroups;
    }
}
