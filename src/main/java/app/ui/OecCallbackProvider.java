/*
 * Supplies the native OEC callback address, initialising the security SDK first if needed. It
 * shares EcomSecApiImpl's initialized flag and initLock with other callers, logs the time spent on
 * init and on the address lookup, and on any throwable reports error code 104 and returns 0.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.ecommerce.sec.EcomSecApiImpl;
import com.tts.mobsec.oecsec.ov.CSManagerUtils;

public final class OecCallbackProvider implements CallbackAddressProvider {
    public final EcomSecApiImpl impl;
    public final Context context;

    public OecCallbackProvider(EcomSecApiImpl impl, Context context) {
        this.impl = impl;
        this.context = context;
    }

    @Override
    public final long getOecCallbackAddress() {
        long time;
        try {
            if (!impl.initialized.get()) {
                time = System.currentTimeMillis();
                Object obj = EcomSecApiImpl.initLock;
                EcomSecApiImpl secApi = impl;
                Context context = this.context;
                // double-checked so the SDK is initialised only once
                synchronized (obj) {
                    // The flag is set only after initSdk and the optional CSManagerUtils call
                    // finish, so a throw leaves it false and a later call retries.
                    if (!secApi.initialized.get()) {
                        GecSec.initSdk(context);
                        if (EcomCsSdkConfigHolder.ecomCsSdkAbModel.abBtm) {
                            CSManagerUtils.LIZLLL();
                        }
                        secApi.initialized.set(true);
                    }
                }
                // Init time is logged whenever this call entered the slow path, even if another
                // thread finished the init first.
                GecSec.logDuration(System.currentTimeMillis() - time, "si_lite_it");
            }
            time = System.currentTimeMillis();
            long nativeOecCallbackAddress = CSManagerUtils.getNativeOecCallbackAddress();
            long l3 = System.currentTimeMillis() - time;
            GecSec.logDuration(l3, "si_lite_cb");
            return nativeOecCallbackAddress;
        } catch (Throwable th) {
            GecSec.reportError(104);
            return 0;
        }
    }
}
