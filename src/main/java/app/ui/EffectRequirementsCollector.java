/*
 * Collects the requirements of an effect into one map from requirement key to a boolean. Three
 * optional sources are read in order: the requirement map of config's effect, the type of each
 * node in algorithmConfig (always paired with true), and the requirement map of content. The pairs
 * are gathered into a list first and then folded into a LinkedHashMap, where a key ends up true if
 * any of its occurrences was true. create and invoke give each run a fresh instance holding the
 * same three sources, and invokeSuspend returns the map.
 */
package app.ui;

import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.effectparser.AlgorithmConfig;
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.effectparser.Config;
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.effectparser.Content;
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.effectparser.Effect;
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.effectparser.Node;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.a;

@CoroutineDebugInfo(c = "com.ss.android.ugc.gamora.recorder.sticker.templateeffect.effectparser.EffectParserKt$parseEffect$2$deferredRequirements$1", f = "EffectParser.kt", l = {}, m = "invokeSuspend")
public final class EffectRequirementsCollector extends _0mlP implements Function2 {

    public final Config config;
    public final AlgorithmConfig algorithmConfig;
    public final Content content;

    public EffectRequirementsCollector(
            Config config,
            AlgorithmConfig algorithmConfig,
            Content content,
            _03KS<? super EffectRequirementsCollector> continuation
    ) {
        this.config = config;
        this.algorithmConfig = algorithmConfig;
        this.content = content;
        super(2, (_03KS) continuation);
    }

    @Override
    public final _03KS<Unit> create(Object receiver, _03KS<?> continuation) {
        return (_03KS<Unit>) (_03KS) new EffectRequirementsCollector(config, algorithmConfig, content, (_03KS) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((a) (Object) create(coroutineScope, (_03KS) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("EffectParserKt@53dc.parseEffect$2$deferredRequirements$1");
        _07td.LJFF();
        ResultUtils.throwOnFailure(result);
        Config config = this.config;
        AlgorithmConfig algorithmConfig = this.algorithmConfig;
        Content content = this.content;
        ArrayList requirements = new ArrayList();
        Iterable pairs = null;
        // A null config, effect or requirement map each skips this source; with all three sources
        // absent the result is an empty map.
        if (config != null) {
            Effect effect = config.effect;
            pairs = null;
            if (effect != null) {
                Map requirement = effect.requirement;
                pairs = null;
                if (requirement != null) {
                    pairs = requirement.entrySet();
                }
            }
            if (pairs != null) {
                Iterator iterator = pairs.iterator();
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    requirements.add(new Pair(entry.getKey(), entry.getValue()));
                }
            }
        }
        if (algorithmConfig != null) {
            List<Node> nodes = algorithmConfig.nodes;
            if (nodes != null) {
                Iterator iterator2 = nodes.iterator();
                while (iterator2.hasNext()) {
                    // Every node type is paired with TRUE, so after the fold that key is always
                    // true in the result.
                    requirements.add(new Pair(((Node) iterator2.next()).type, Boolean.TRUE));
                }
            }
        }
        if (content != null) {
            Map requirement2 = content.requirement;
            // pairs is cleared again here, so the config entry set cannot be iterated a second
            // time as content entries when content.requirement is null.
            pairs = null;
            if (requirement2 != null) {
                pairs = requirement2.entrySet();
            }
            if (pairs != null) {
                Iterator iterator3 = pairs.iterator();
                while (iterator3.hasNext()) {
                    Map.Entry entry2 = (Map.Entry) iterator3.next();
                    requirements.add(new Pair(entry2.getKey(), entry2.getValue()));
                }
            }
        }
        // Example: entries (k,false) from config, (k,true) from a node and (k,false) from content
        // give false, then true, then true, since an earlier true is kept. k keeps its first
        // insertion position because put on an existing key does not reorder a LinkedHashMap.
        Map flattened = new LinkedHashMap();
        Iterator iterator4 = requirements.iterator();
        while (iterator4.hasNext()) {
            Pair pair = (Pair) iterator4.next();
            Boolean existingValue = (Boolean) flattened.get(pair.getFirst());
            boolean hasExisting = false;
            if (existingValue != null) {
                hasExisting = existingValue.booleanValue();
            }
            Object key = pair.getFirst();
            boolean newValue = false;
            // The value is only unboxed when no earlier true exists, so a null value throws
            // NullPointerException only if its key has not yet been true.
            if (hasExisting || ((Boolean) pair.getSecond()).booleanValue()) {
                newValue = true;
            }
            flattened.put(key, Boolean.valueOf(newValue));
        }
        TraceLogger.end("EffectParserKt@53dc.parseEffect$2$deferredRequirements$1");
        return flattened;
    }
}
