/*
 * Receives bundles and, for each non-null one, posts a runnable holding the bundle and the
 * XiaomiMiniCardHelper to the main thread; null bundles are dropped.
 */
package app.ui;

import Y.ARunnableS82S0200000_16;

import android.os.Bundle;

public final class HelperBundleCallback implements BundleCallback {
    public final XiaomiMiniCardHelper helper;

    public HelperBundleCallback(XiaomiMiniCardHelper xiaomiMiniCardHelper) {
        this.helper = xiaomiMiniCardHelper;
    }

    @Override
    public final void handleBundle(Bundle bundle) {
        if (bundle != null) {
            MainThreadUtils.post(new ARunnableS82S0200000_16(bundle, this.helper, 62));
        }
    }
}
