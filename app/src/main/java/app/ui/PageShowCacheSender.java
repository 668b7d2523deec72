/*
 * Zero-arity Kotlin function whose invoke builds the text "send btm_page_show cache " followed by
 * the string form of cacheItems.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import java.util.List;

import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public final class PageShowCacheSender extends Lambda<Object> implements Function0<Object> {
    public final List<JSONObject> cacheItems;

    public PageShowCacheSender(List<JSONObject> cacheItems) {
        super(0);
        // The list is stored by reference, so the built text shows the list's contents at the time
        // invoke runs, not at construction.
        this.cacheItems = cacheItems;
    }

    @Override
    public final Object invoke() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("send btm_page_show cache ").append(cacheItems));
    }
}
