/*
 * Action task that runs EcomGeckoUpdateInterceptor.updateGecko with a prebuilt GeckoUpdateParams,
 * a Boolean continuation and a caller-chosen force flag. It then returns a NoOpCancellable22 whose
 * onComplete does nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.core.router.EcomGeckoUpdateInterceptor;

public final class GeckoUpdateTaskWithCallback implements ActionTask6 {
    public final String scene;
    public final GeckoUpdateParams updateParams;
    public final CancellableContinuation3<Boolean> continuation;
    public final String accessKey;
    public final boolean force;

    /**
     * Takes a PendingContinuation but stores it as a CancellableContinuation3<Boolean>, so
     * PendingContinuation has to be assignable to that type.
     */
    public GeckoUpdateTaskWithCallback(String scene, GeckoUpdateParams updateParams, PendingContinuation continuation, String accessKey, boolean force) {
        this.scene = scene;
        this.updateParams = updateParams;
        this.continuation = continuation;
        this.accessKey = accessKey;
        this.force = force;
    }

    @Override
    public final PreloadCallback19 execute(ResultReporter reporter) {
        EcomGeckoUpdateInterceptor ecomGeckoUpdateInterceptor = EcomGeckoUpdateInterceptor.INSTANCE;
        String scene = this.scene;
        GeckoUpdateParams updateParams = this.updateParams;
        CancellableContinuation3<Boolean> continuation = this.continuation;
        String accessKey = this.accessKey;
        boolean force = this.force;
        ecomGeckoUpdateInterceptor.getClass();
        // All five stored values go through unchanged, along with the reporter given to execute.
        EcomGeckoUpdateInterceptor.updateGecko(scene, updateParams, continuation, accessKey, reporter, force);
        return new NoOpCancellable22();
    }
}
