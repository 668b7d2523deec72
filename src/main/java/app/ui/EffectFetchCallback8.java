package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.List;

/**
 * Callback receiving the effects loaded for a string key and supplying an OperationBatch when
 * asked.
 */
public interface EffectFetchCallback8 {
    void onEffectsLoaded(String key, List<Effect> effects);

    OperationBatch getOperations();
}
