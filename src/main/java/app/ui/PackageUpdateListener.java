/*
 * BaseUpdateListener whose started, progress, succeeded, failed and error callbacks all have empty
 * bodies. Passing it to an update check therefore produces no reaction to any outcome.
 */
package app.ui;

import com.bytedance.geckox.model.UpdatePackage;

public final class PackageUpdateListener extends BaseUpdateListener {
    @Override
    public final void onFailed(UpdatePackage updatePackage, Throwable th) {
    }

    @Override
    public final void onSucceeded(UpdatePackage updatePackage) {
    }

    @Override
    public final void onError(UpdatePackage updatePackage, Throwable th) {
    }

    @Override
    public final void onStarted(UpdatePackage updatePackage) {
    }

    @Override
    public final void onProgress(long j, UpdatePackage updatePackage) {
    }
}
