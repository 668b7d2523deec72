/*
 * Handles the adWebNotifyPageAnomaly bridge call by running each handler in a fixed one-element
 * list, a SparkExternalGuideHandler, on the params. Each handler's flag and message are collected
 * as a ValueTriple labeled AdExternalGuideHandler. The callback always receives onSuccess with the
 * whole batch, even when a handler reported false.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;

public final class ExternalGuideMethod extends AdWebNotifyPageAnomalyMethod {
    @Override
    public void handle(final XBaseParamModel param, final CompletionBlock callback, final BridgeContext2 context) {
        final PageAnomalyParams params = (PageAnomalyParams) param;
        Iterator<ExternalGuideHandler> iterator;
        final List<ExternalGuideHandler> handlers = ListUtils16.listOf((Object[]) new ExternalGuideHandler[] { (ExternalGuideHandler) new SparkExternalGuideHandler() });
        final ArrayList<ValueTriple> results = new ArrayList<ValueTriple>(CollectionUtils2.collectionSizeOrDefault(handlers, 10));
        iterator = handlers.iterator();
        
        while (iterator.hasNext()) {
            final ExternalGuideHandler handler = iterator.next();
            Pair result = handler.handle(this, params);
            // getName returns void, so each triple's label is the literal string below.
            handler.getName();

            results.add(new ValueTriple(
                "AdExternalGuideHandler",
                result.getFirst(),
                result.getSecond()
            ));
        }

        callback.onSuccess(new BatchResultModel(results), "");
    }
}
