package app.ui;

import com.bytedance.android.live.iap.service.IapService;

import kotlin.jvm.functions.Function0;

public final class IapServiceProvider extends LambdaBase<IapService> implements Function0<IapService> {
    public IapServiceProvider() {
        super(0);
    }

    @Override
    public IapService invoke() {
        // Looks up IapService on every call. Nothing is cached here.
        return ServiceLocator26.get(IapService.class);
    }
}
