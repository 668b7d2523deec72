/*
 * Flow of (Integer, NLEModel, Boolean) triples built on a source flow. collect wraps the
 * downstream collector in a StoryShareStepEmitter that also holds the template context, the asset
 * and step code 6, and collects the source into it.
 */
package app.ui;

import Y.StoryShareStepEmitter;

import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.ss.android.ugc.effectmanager.effect.model.Asset;

import kotlin.Unit;

import kotlinx.coroutines.flow.b;

public final class AssetMusicFlow implements FlowSource3<ValueTriple<? extends Integer, ? extends NLEModel, ? extends Boolean>> {
    public AssetMusicFlow(b flow, TemplateContext assetManager, Asset asset) {
        this.source = flow;
        this.templateContext = assetManager;
        this.asset = asset;
    }

    public final FlowSource3 source;
    public final TemplateContext templateContext;
    public final Asset asset;

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object result = this.source.collect(new StoryShareStepEmitter(flowCollector, this.templateContext, this.asset, 6), continuation);
        // Returns the suspension marker when collection suspends, otherwise Unit once the source
        // completes.
        return result == CoroutineSingletons.getCoroutineSuspended() ? result : Unit.INSTANCE;
    }
}
