/*
 * Four-argument callback that turns an update result into a GeckoEventLambda and hands it to
 * KitExecutor.runSequence. It uses the scene and update params captured at construction.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.core.router.EcomGeckoUpdateInterceptor;

import kotlin.Unit;

public final class GeckoTaskInvoker4 extends LambdaBase implements FourArgCallback {
    public final String scene;
    public final GeckoUpdateParams params;

    public GeckoTaskInvoker4(String scene, GeckoUpdateParams params) {
        super(4);
        this.scene = scene;
        this.params = params;
    }
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Arguments arrive untyped and are cast in order to String, String, Boolean and String;
        // the Boolean is unboxed, so a null third argument throws NullPointerException.
        String str = (String) obj;
        String str2 = (String) obj2;
        boolean boolValue = (Boolean) obj3;
        String str3 = (String) obj4;
        EcomGeckoUpdateInterceptor ecomGeckoUpdateInterceptor = EcomGeckoUpdateInterceptor.INSTANCE;
        String scene = this.scene;
        GeckoUpdateParams params = this.params;
        String paramChannel = params.channel;
        String paramHost = params.host;
        ecomGeckoUpdateInterceptor.getClass();
        KitExecutor.runSequence(new GeckoEventLambda(scene, str, paramChannel, boolValue, paramHost, str2, str3));
        return Unit.INSTANCE;
    }
}
