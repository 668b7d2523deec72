/*
 * One-argument function that writes seven update-event fields into the EventParams5 it receives
 * and returns Unit; GeckoEventLambda passes an instance to EventLogger.logEvent.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GeckoEventParamsBuilder extends LambdaBase implements Function1 {
    public final String scene;
    public final String channel;
    public final String accessKey;
    public final String host;
    public final String context;
    public final boolean success;
    public final String errorMsg;

    public GeckoEventParamsBuilder(String scene, String channel, String accessKey, boolean success, String host, String context, String errorMsg) {
        super(1);
        this.scene = scene;
        this.channel = channel;
        this.accessKey = accessKey;
        this.host = host;
        this.context = context;
        this.success = success;
        this.errorMsg = errorMsg;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be an EventParams5; anything else throws ClassCastException.
        EventParams5 eventParams5 = (EventParams5) obj;
        eventParams5.put("scene", scene);
        String str = channel;
        // channel, host and errorMsg fall back to an empty string when null; scene, accessKey and
        // context are written as given, null included.
        if (str == null) {
            str = "";
        }
        eventParams5.put("gecko_channel", str);
        eventParams5.put("access_key", accessKey);
        String str2 = host;
        if (str2 == null) {
            str2 = "";
        }
        eventParams5.put("host", str2);
        eventParams5.put("context", context);
        // Stored as a number: success true gives 1 and false gives 0.
        eventParams5.put("is_success", success ? 1 : 0);
        String str3 = errorMsg;
        eventParams5.put("error_msg", str3 != null ? str3 : "");
        return Unit.INSTANCE;
    }
}
