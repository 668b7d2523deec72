/*
 * Gathers the float outputs of every context in the task chain, groups them in threes, optionally
 * trims them by the requested input size, and publishes the result as JSON under data. It reports
 * itself cacheable and reusable, needs no preparation, and leaves environment waiting, result
 * resolution and signalling to EnvReadyUtils.
 */
package app.ui;

import com.ss.android.ugc.aweme.tars.settings.TarsConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

public final class DmSortedPostProcessor implements TarsPreloadNode {

    @Override
    public final String getName() {
        return "dm_sorted_post_processor";
    }

    @Override
    public final Object awaitEnv(TarsEnvObservableCoroutine coroutine) {
        return EnvReadyUtils.awaitEnv(this, coroutine);
    }

    @Override
    public final Object resolve(ContinuationResultAdapter2 adapter, ContinuationHandle continuation) {
        return EnvReadyUtils.resolveContinuation(adapter);
    }

    @Override
    public final Object signal(TaskCallback2 callback, ContinuationHandle<? super Unit> continuation) {
        return EnvReadyUtils.signalSuccess(callback);
    }

    @Override
    public final boolean isCacheable() {
        return true;
    }

    @Override
    public final boolean isReusable() {
        return true;
    }

    @Override
    public final void prepare() {
    }

    @Override
    public final Object run(TaskContextProvider provider, ContinuationHandle<? super Unit> continuation) {
        int i;
        TaskContext2 context = provider.getContext();
        ArrayList arrayList = new ArrayList();
        // input_size is read only from the first context, outputs before inputs; a missing value
        // turns into the text null before parsing, and whenever parsing returns null, i becomes 0.
        Object value = context != null ? context.getValue("input_size") : null;
        Integer intOrNull = NumberParsingJvm.parseIntOrNull(String.valueOf(value));
        if (intOrNull != null) {
            i = intOrNull.intValue();
        } else {
            i = 0;
        }
        // Collects the float outputs of every context in the chain
        while (context != null) {
            Object value2 = context.getValue("float_array_output");
            // Contexts whose value is absent or is not a float array add nothing.
            if (value2 instanceof float[]) {
                float[] fArr = (float[]) value2;
                if (fArr != null) {
                    Boolean.valueOf(arrayList.addAll(ArrayUtils.asList(fArr)));
                }
            }
            context = context.nextContext;
        }
        // ListUtils17.window groups the collected floats by three.
        List windowed = ListUtils17.window(arrayList, 3);
        // Zero or a negative size keeps every window; a size of 2, for example, hands the count 2
        // to takeLast.
        List takeLast = i > 0 ? ListUtils17.takeLast(windowed, i) : windowed;
        TaskContext2 context2 = provider.getContext();
        GsonHelper2.INSTANCE.getClass();
        String json = GsonHelper2.toJson(takeLast);
        // A null serialization result is replaced so that a string is always stored.
        if (json == null) {
            json = "";
        }
        // putInputs writes into the pipeline's shared attributes, not into the context's own
        // inputs, so with no pipeline the JSON is dropped.
        context2.putInputs(PairMaps.mapOf(new Pair<String, Object>("data", json)));
        return Unit.INSTANCE;
    }

    @Override
    public final TarsConfig.TaskConfig getTaskConfig() {
        // Names the task and carries a single transmute entry that maps the input_size and input
        // fields.
        return new TarsConfig.TaskConfig("dm_sorted_post_processor", null, false, null, null, null, null, null, null, null, Collections.singletonList(new TarsConfig.TarsTransmute("pitaya_ml", "input_size", "input", "dm_sorted_post_processor", "input_size", "input")), 1022, null);
    }
}
