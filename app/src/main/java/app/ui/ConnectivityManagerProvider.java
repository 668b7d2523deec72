/*
 * A zero-argument function that looks up the platform ConnectivityManager through a shared
 * application context each time it is invoked. It yields null when that context is not set or when
 * the service it gets back is not a ConnectivityManager.
 */
package app.ui;

import android.content.Context;
import android.net.ConnectivityManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConnectivityManagerProvider extends Lambda implements Function0 {
    public ConnectivityManagerProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        Object service;
        Context context = AppContextHolder4.context;
        if (context != null) {
            service = ViewUtils5.getSystemService(context, "connectivity");
        } else {
            service = null;
        }
        // The instanceof test is also false for a null service, so callers get either a real
        // ConnectivityManager or null and never any other type.
        if (!(service instanceof ConnectivityManager)) {
            return null;
        }
        return service;
    }
}
