/*
 * Zero-argument function object that looks up the billboard service from the service locator each
 * time it is invoked.
 */
package app.ui;

import com.bytedance.android.live.billboard.IBillboardService;

import kotlin.jvm.functions.Function0;

public final class BillboardServiceProvider extends LambdaBase implements Function0 {
    public BillboardServiceProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ServiceLocator26.getService(IBillboardService.class);
    }
}
