/*
 * Adapts a two-argument Kotlin function to BundleResultListener. onResult forwards the string
 * first and the bundle second, swapping the listener's argument order.
 */
package app.ui;

import android.os.Bundle;

import kotlin.jvm.functions.Function2;

public final class BundleResultCallbackAdapter implements BundleResultListener {
    public final Function2 callback;

    public BundleResultCallbackAdapter(Function2 function2) {
        this.callback = function2;
    }

    @Override
    public final void onResult(Bundle bundle, String str) {
        this.callback.invoke(str, bundle);
    }
}
