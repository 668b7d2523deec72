/*
 * Flow of (Integer, NLEModel) pairs. collect collects the source into a StoryShareStepEmitter that
 * wraps the downstream collector together with the template context, the asset and step code 5.
 */
package app.ui;

import Y.StoryShareStepEmitter;

import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.ss.android.ugc.effectmanager.effect.model.Asset;

import kotlin.Pair;
import kotlin.Unit;

import kotlinx.coroutines.flow.b;

public final class AssetPairFlow implements FlowSource3<Pair<? extends Integer, ? extends NLEModel>> {
    public AssetPairFlow(b flow, TemplateContext assetManager, Asset asset) {
        this.source = flow;
        this.templateContext = assetManager;
        this.asset = asset;
    }

    public final FlowSource3 source;
    public final TemplateContext templateContext;
    public final Asset asset;

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object result = this.source.collect(new StoryShareStepEmitter(flowCollector, this.templateContext, this.asset, 5), continuation);
        // A suspended collection returns the suspension marker and a completed one returns Unit,
        // so the caller can tell the two apart.
        return result == CoroutineSingletons.getCoroutineSuspended() ? result : Unit.INSTANCE;
    }
}
