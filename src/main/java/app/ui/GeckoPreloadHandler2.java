/*
 * Two-argument callback applied to the outcome of a template load attempt. When the result has no
 * protocol and no load context came with it, it asks the loader to load the same template key
 * again with the same Android context. Otherwise it passes the result and context unchanged to the
 * wrapped onLoaded function. It always returns Unit.
 */
package app.ui;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GeckoPreloadHandler2 extends LambdaBase implements Function2 {
    public final MynaTemplateLoader loader;
    public final Context context;
    public final String templateKey;
    public final Function2<MynaTemplateLoadResult, MynaTemplateLoadContext, Unit> onLoaded;

    public GeckoPreloadHandler2(MynaTemplateLoader loader, Context context, String templateKey, Function2<? super MynaTemplateLoadResult, ? super MynaTemplateLoadContext, Unit> onLoaded) {
        super(2);
        this.loader = loader;
        this.context = context;
        this.templateKey = templateKey;
        this.onLoaded = (Function2<MynaTemplateLoadResult, MynaTemplateLoadContext, Unit>) onLoaded;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        MynaTemplateLoadResult result = (MynaTemplateLoadResult) first;
        // Nothing was loaded: start the load again, otherwise hand the result to the callback.
        if (result.protocol == null && second == null) {
            // The retry is given onLoaded directly, not this handler.
            this.loader.load(this.context, this.templateKey, this.onLoaded);
        } else {
            ((Function2) this.onLoaded).invoke(result, second);
        }

        return Unit.INSTANCE;
    }
}
