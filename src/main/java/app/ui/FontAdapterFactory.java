/*
 * Builds a FontAdapter from a context-backed resource loader and a resolve interceptor. On API 31
 * and later the interceptor's weight adjustment is read from the context; on earlier versions it
 * is 0, which leaves weights unchanged.
 */
package app.ui;

import android.content.Context;
import android.os.Build;

public final class FontAdapterFactory {
    public static final FontAdapter createAdapter(Context context) {
        ContextFontResourceLoader loader = new ContextFontResourceLoader(context);
        int resolverContext;
        if (Build.VERSION.SDK_INT >= 31) {
            resolverContext = FontSdkHelper.getWeightAdjustment(context);
        } else {
            resolverContext = 0;
        }
        AndroidFontResolveInterceptor interceptor =
                new AndroidFontResolveInterceptor(resolverContext);
        return new FontAdapter(loader, interceptor);
    }
}
