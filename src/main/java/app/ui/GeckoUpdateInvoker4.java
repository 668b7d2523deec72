/*
 * Same role as GeckoTaskInvoker4, but the event's access key and host come from the access-key and
 * host strings captured here rather than from a GeckoUpdateParams.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.core.router.EcomGeckoUpdateInterceptor;

import kotlin.Unit;

public final class GeckoUpdateInvoker4 extends LambdaBase implements FourArgCallback {
    public final String scene;
    public final String accessKey;
    public final String host;

    public GeckoUpdateInvoker4(String scene, String accessKey, String host) {
        super(4);
        this.scene = scene;
        this.accessKey = accessKey;
        this.host = host;
    }
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        String str = (String) obj;
        String str2 = (String) obj2;
        boolean boolValue = (Boolean) obj3;
        String str3 = (String) obj4;
        EcomGeckoUpdateInterceptor ecomGeckoUpdateInterceptor = EcomGeckoUpdateInterceptor.INSTANCE;
        String scene = this.scene;
        String accessKey = this.accessKey;
        String host = this.host;
        ecomGeckoUpdateInterceptor.getClass();
        // The callback arguments fill the event's channel, context, success and error-message
        // slots, in that order.
        KitExecutor.runSequence(new GeckoEventLambda(scene, str, accessKey, boolValue, host, str2, str3));
        return Unit.INSTANCE;
    }
}
