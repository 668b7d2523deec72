package app.ui;

import com.ss.android.ugc.aweme.im.saas.api.activestatus.IMSaasActiveStatusApi;

import kotlin.jvm.functions.Function0;

public final class ActiveStatusApiSupplier extends LambdaBase implements Function0 {
    public ActiveStatusApiSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        IMSaasActiveStatusApi.companion.getClass();
        // The returned value becomes the IMAlveVexApi held by ShareManagerHolder, so it must
        // also implement that interface.
        IMSaasActiveStatusApi api = (IMSaasActiveStatusApi) ActiveStatusHolder.apiLazy.getValue();
        return api;
    }
}
