/*
 * Callable that returns, inside a trace section, the cache directory resolved from the context
 * held in FacebookSdk.LJII. The result is a File, typed as Object.
 */
package app.ui;

import android.content.Context;

import com.facebook.FacebookSdk;

import java.io.File;
import java.util.concurrent.Callable;

public final class FacebookCacheDirCallable implements Callable {
    @Override
    public final Object call() {
        TraceLogger.begin("FacebookSdk@8a1e.com_facebook_FacebookSdk__sdkInitialize$___twin___$1L");
        Context context = FacebookSdk.LJII;
        File cacheDirectory = ViewUtils5.getCacheDirectory(context);
        TraceLogger.end("FacebookSdk@8a1e.com_facebook_FacebookSdk__sdkInitialize$___twin___$1L");
        return cacheDirectory;
    }
}
