/*
 * JS-callable handler that asks the client for the resource named by the first argument, from the
 * native data source with no extra options.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

public final class GetResourceFunction implements ArgsHandler {
    public final GlobalContext2 client;

    public GetResourceFunction(GlobalContext2 tSPCardClient1) {
        this.client = tSPCardClient1;
    }

    @Override
    public final Object handle(JsContext jSCContext, List<? extends Object> list) {
        if (list == null || list.isEmpty()) {
            return null;
        }
        // If the arguments are null or empty, or the first one yields no string, it returns null
        // without calling the client.
        String str = ValueCasts.asStringOrNull(ListProtector.get(list, 0));
        if (str == null) {
            return null;
        }
        return this.client.getResource(str, DataSource6.NATIVE, MapUtilsKt.emptyMap());
    }
}
