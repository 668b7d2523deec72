/*
 * Deferred event logger. Invoking it records one fixed update event whose parameters are filled by
 * a GeckoEventParamsBuilder carrying the same seven captured values, then returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GeckoEventLambda extends LambdaBase implements Function0 {
    public final String scene;
    public final String channel;
    public final String accessKey;
    public final String host;
    public final String context;
    public final boolean success;
    public final String errorMsg;

    /**
     * success comes fourth, before host, which is the order GeckoEventParamsBuilder's constructor
     * also expects; super(0) declares zero arguments.
     */
    public GeckoEventLambda(String scene, String channel, String accessKey, boolean success, String host, String context, String errorMsg) {
        super(0);
        this.scene = scene;
        this.channel = channel;
        this.accessKey = accessKey;
        this.host = host;
        this.context = context;
        this.success = success;
        this.errorMsg = errorMsg;
    }

    @Override
    public final Object invoke() {
        String str = this.scene;
        String str2 = this.channel;
        String str3 = this.accessKey;
        String str4 = this.host;
        String str5 = this.context;
        boolean z = this.success;
        String str6 = this.errorMsg;
        // A fresh builder is made on each call; the builder, not this lambda, applies the null
        // defaults.
        EventLogger.logEvent("rd_tiktokec_gecko_front_update", new GeckoEventParamsBuilder(str, str2, str3, z, str4, str5, str6));
        return Unit.INSTANCE;
    }
}
