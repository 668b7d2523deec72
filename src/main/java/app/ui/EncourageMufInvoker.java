/*
 * Zero-argument function that on each invoke calls the service's stateProvider and returns its
 * result unchanged, without caching.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.service.impl.EncourageMufServiceImpl;

import kotlin.jvm.functions.Function0;

public final class EncourageMufInvoker extends LambdaBase implements Function0 {

    public final EncourageMufServiceImpl service;

    public EncourageMufInvoker(EncourageMufServiceImpl service) {
        super(0);
        this.service = service;
    }

    @Override
    public Object invoke() {
        return service.stateProvider.invoke();
    }
}
