/*
 * Supplies a new mutable map filled with the view-model map that the story camera helper returns
 * for the held feed adapter.
 */
package app.ui;

import java.util.HashMap;
import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

import X._0mlQ;

public final class CopiedViewModelMapSupplier extends _0mlQ implements Function0 {
    public final FeedItemList2 adapter;

    @Override
    public final Object invoke() {
        HashMap linkedHashMap = new LinkedHashMap();
        // Copying the entries into a new LinkedHashMap keeps the source's iteration order, and
        // later changes to the result leave the helper's map untouched.
        linkedHashMap.putAll(StoryServiceDelegate.INSTANCE.getStoryCameraHelper().getViewModelMap(this.adapter));
        return linkedHashMap;
    }

    public CopiedViewModelMapSupplier(FeedItemList2 adapterFeedAdapter) {
        super(0);
        this.adapter = adapterFeedAdapter;
    }
}
