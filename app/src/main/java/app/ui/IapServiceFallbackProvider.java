package app.ui;

import com.bytedance.android.live.iap.service.IapService;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class IapServiceFallbackProvider extends Lambda<IapService> implements Function0<IapService> {
    public IapServiceFallbackProvider() {
        // The arity passed to Lambda is 0, as Function0 takes no arguments.
        super(0);
    }

    @Override
    public IapService invoke() {
        return ServiceLocator26.get(IapService.class);
    }
}
