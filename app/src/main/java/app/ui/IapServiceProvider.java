package app.ui;

import com.bytedance.android.live.iap.service.IapService;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class IapServiceProvider extends Lambda<IapService> implements Function0<IapService> {
    public IapServiceProvider() {
        // Lambda is given arity 0 to match Function0.
        super(0);
    }

    @Override
    public IapService invoke() {
        return ServiceLocator26.get(IapService.class);
    }
}
