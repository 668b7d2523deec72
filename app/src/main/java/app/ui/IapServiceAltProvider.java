package app.ui;

import com.bytedance.android.live.iap.service.IapService;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class IapServiceAltProvider extends Lambda<IapService> implements Function0<IapService> {
    public IapServiceAltProvider() {
        // Passing 0 to Lambda records an arity of zero, matching Function0.
        super(0);
    }

    @Override
    public IapService invoke() {
        return ServiceLocator26.get(IapService.class);
    }
}
