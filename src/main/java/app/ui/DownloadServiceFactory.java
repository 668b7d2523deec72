/*
 * A no-argument function that constructs a new AVDownloadServiceImpl on every invoke(); callers
 * wanting one shared instance must cache the result themselves.
 */
package app.ui;

import com.ss.android.ugc.aweme.services.download.AVDownloadServiceImpl;

import kotlin.jvm.functions.Function0;

public final class DownloadServiceFactory extends
                                          FunctionReference0Impl implements Function0 {
    public DownloadServiceFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new AVDownloadServiceImpl();
    }
}
