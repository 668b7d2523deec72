/*
 * Pipeline step with id 10 that deduplicates the input effects by effect id and keeps only those
 * the audio effect manager rejects.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class EffectFilterStep extends TimedStep<VoiceEffectList> {

    @Override
    public final Object process(PipelineState state, StepContext ctx) {
        VoiceEffectList effectList = (VoiceEffectList) state;

        // resolvedEffects takes the input list as it is, before the null check, so it can be set
        // to null just before the exception is thrown.
        effectList.resolvedEffects = effectList.inputEffects;

        List<EffectEntry> source = effectList.inputEffects;
        if (source == null) {
            throw new IllegalArgumentException("Required value was null.");
        }

        HashMap<String, EffectCheckItem> deduped = new HashMap<>();
        ArrayList<Effect> allEffects = new ArrayList<>();
        ArrayList<Effect> unsupported = new ArrayList<>();
        // The first occurrence of each id wins and later duplicates are skipped. Example: inputs
        // A, A, B with only B unsupported give effects = [B].
        for (EffectEntry item : source) {
            String key = item.effect.getEffectId();
            if (deduped.get(key) == null) {
                String id = item.effect.getEffectId();
                EffectCheckItem wrapper = new EffectCheckItem();
                wrapper.effect = item.effect;
                AudioEffectManager manager = EffectCacheHolder.getManager();
                Effect effect = wrapper.effect;
                manager.getClass();
                wrapper.supported = AudioEffectManager.checkEffect(effect);
                if (!wrapper.supported) {
                    unsupported.add(item.effect);
                }
                deduped.put(id, wrapper);
                allEffects.add(item.effect);
            }
        }

        // effects is replaced by the unsupported list, which is empty when every effect passes
        // checkEffect.
        effectList.effects = unsupported;
        return true;
    }

    @Override
    public final int getStepId() {
        return 10;
    }
}
