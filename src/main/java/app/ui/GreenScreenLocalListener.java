/*
 * Callback for the local fetch of the green screen effect channel for key. Whatever the outcome,
 * it ends by calling owner.fetchRemoteEffect(key), so the remote fetch always follows. A local hit
 * with at least one effect first emits an EffectSuccessState for the first effect and saves a
 * success tag.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectChannelListener;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.effectmanager.effect.model.EffectChannelResponse;

import java.util.List;

public final class GreenScreenLocalListener implements IFetchEffectChannelListener {
    public final String key;
    public final RecordGreenScreenComponent owner;

    public GreenScreenLocalListener(RecordGreenScreenComponent recordGreenScreenComponent, String str) {
        this.owner = recordGreenScreenComponent;
        this.key = str;
    }

    @Override
    public final void onFail(ExceptionResult exceptionResult) {
        GreenScreenTags.saveResourceTag("Error: Fetching green screen effect from local");
        // On failure only a tag is saved; no failed state is emitted and nothing is reported.
        this.owner.fetchRemoteEffect(this.key);
    }

    @Override
    public final void onSuccess(Object obj) {
        EffectChannelResponse effectChannelResponse = (EffectChannelResponse) obj;
        if (effectChannelResponse != null) {
            List<Effect> allCategoryEffects = effectChannelResponse.getAllCategoryEffects();
            if (allCategoryEffects != null) {
                Effect effect = ListUtils17.firstOrNull(allCategoryEffects);
                if (effect != null) {
                    RecordGreenScreenComponent recordGreenScreenComponent = this.owner;
                    String str = this.key;
                    GreenScreenTags.saveResourceTag("Success: Fetching green screen effect from local");
                    // Unlike the remote listener, this emits without checking the owner's current
                    // state.
                    recordGreenScreenComponent.stateSink.emit(new EffectSuccessState(effect));
                    recordGreenScreenComponent.fetchRemoteEffect(str);
                    return;
                }
            }
        }
        // Reached when the response, its effect list or its first effect is null.
        this.owner.fetchRemoteEffect(this.key);
    }
}
