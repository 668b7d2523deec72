/*
 * Gecko update listener whose callbacks all have empty bodies; it exists to satisfy the
 * checkUpdate listener parameter.
 */
package app.ui;

import com.bytedance.geckox.model.UpdatePackage;

public final class GeckoUpdateListener extends GeckoUpdateListener3 {
    /**
     * Download and update failures are dropped here, so any error handling must live elsewhere.
     */
    @Override
    public final void onDownloadFailed(UpdatePackage updatePackage, Throwable th) {
    }

    @Override
    public final void onDownloadStart(UpdatePackage updatePackage) {
    }

    @Override
    public final void onUpdateFailed(UpdatePackage updatePackage, Throwable th) {
    }

    @Override
    public final void onUpdateSuccess(UpdatePackage updatePackage) {
    }

    @Override
    public final void onProgress(long j, UpdatePackage updatePackage) {
    }
}
