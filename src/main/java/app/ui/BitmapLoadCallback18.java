/*
 * Bitmap load callback that hands a loaded bitmap back, together with the ClusterItem it was
 * created for, to the onLoaded function. Only onSuccess does anything: progress, failure and
 * cancel are ignored, so a failed load never calls onLoaded.
 */
package app.ui;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BitmapLoadCallback18 implements BitmapCallback12 {
    public final ClusterItem target;
    public final Function2<ClusterItem, Bitmap, Unit> onLoaded;

    public BitmapLoadCallback18(ClusterItem clusterItem, Function2<? super ClusterItem, ? super Bitmap, Unit> function2) {
        this.target = clusterItem;
        this.onLoaded = (Function2<ClusterItem, Bitmap, Unit>) function2;
    }

    @Override
    public final void onSuccess(Bitmap bitmap) {
        // A null bitmap counts as no result and a null onLoaded is tolerated, so neither case
        // throws.
        if (bitmap != null) {
            Function2<ClusterItem, Bitmap, Unit> function2 = this.onLoaded;
            if (function2 != null) {
                function2.invoke(this.target, bitmap);
            }
        }
    }

    @Override
    public final void onProgress(float f) {
    }

    @Override
    public final void onFailed(Throwable th) {
    }

    @Override
    public final void onCanceled() {
    }
}
