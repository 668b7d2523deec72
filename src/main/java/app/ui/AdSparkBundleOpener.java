/*
 * At each page start, initialises the kit view through AdSparkHybridFactory with the bundle and
 * provider captured at construction.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;

public final class AdSparkBundleOpener extends AbsKitHandler {
    public final Bundle bundle;
    public final AdSparkProvider provider;

    public AdSparkBundleOpener(Context context, Bundle bundle, AdSparkProvider provider) {
        this.bundle = bundle;
        this.provider = provider;
    }

    @Override
    public final void onPageStart(KitView kitView, String id) {
        AdSparkHybridFactory.initKit(kitView, bundle, this.provider);
    }
}
