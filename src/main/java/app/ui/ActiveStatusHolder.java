/*
 * Holds the lazily built IMSaasActiveStatusApi that ActiveStatusApiSupplier reads to create the
 * manager behind ShareManagerHolder.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.saas.api.activestatus.IMSaasActiveStatusApi;

public final class ActiveStatusHolder {
    public static final ActiveStatusHolder INSTANCE = new ActiveStatusHolder();
    public static final DeferredValue2<IMSaasActiveStatusApi> apiLazy =
        LazyFactory2.create(new IMSaasActiveStatusApiProvider());
}
