/*
 * Reopens a packaged app asset as a fresh InputStream, using the file path in the task's resource
 * info and the context from ContainerForestConfig.
 */
package app.ui;

import java.io.InputStream;

public final class AssetStreamProvider implements StreamProvider {
    public final AssetStreamTask task;

    public AssetStreamProvider(AssetStreamTask assetStreamTask) {
        this.task = assetStreamTask;
    }

    @Override // X.StreamProvider
    public final InputStream openStream(GeckoRequest geckoRequest) {
        AssetStreamTask assetStreamTask = this.task;
        Object obj;
        try {
            ContainerForestConfig.INSTANCE.getClass();
            // String.valueOf turns a null path into the text "null", so the open is still tried;
            // any thrown error is caught below, not propagated.
            obj = ContainerForestConfig.getContext().getAssets().open(String.valueOf(assetStreamTask.info.getFilepath()));
            _01ih.constructor_impl(obj);
        } catch (Throwable th) {
            obj = new _00x9(th);
            _01ih.constructor_impl(obj);
        }
        return (InputStream) (_01ih.isFailure_impl(obj) ? null : obj);
    }
}
