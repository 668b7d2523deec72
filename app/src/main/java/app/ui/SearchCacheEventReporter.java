/*
 * Function with no arguments that, each time it is invoked, logs the JSONObject it was built with
 * as a search_view_cache_monitor event and then returns Unit.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import com.ss.android.common.lib.AppLogNewUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public final class SearchCacheEventReporter extends Lambda implements Function0 {
    public final JSONObject event;

    public SearchCacheEventReporter(JSONObject event) {
        // An arity of zero matches the Function0 contract.
        super(0);
        this.event = event;
    }

    @Override
    public final Object invoke() {
        AppLogNewUtils.onEventV3("search_view_cache_monitor", event);
        return Unit.INSTANCE;
    }
}
