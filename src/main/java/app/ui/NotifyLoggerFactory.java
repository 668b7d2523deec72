/*
 * Serves as a two-argument function reference to createNotifyLogger and builds a PrefixedLogger
 * from its arguments. The first argument is the prefix and the second the tag, so their order is
 * reversed for the constructor. Calling getClass on the receiver throws if it is null.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.AIGCNotifyRouteAction;

import kotlin.jvm.functions.Function2;

public final class NotifyLoggerFactory extends FunctionReferenceBase implements Function2 {
    @Override
    public final Object invoke(Object first, Object second) {
        String prefix = (String) first;
        String tag = (String) second;
        this.receiver.getClass();
        return new PrefixedLogger(tag, prefix);
    }

    public NotifyLoggerFactory(Object receiver) {
        super(2, receiver, AIGCNotifyRouteAction.class, "createNotifyLogger",
                "createNotifyLogger(Ljava/lang/String;Ljava/lang/String;)Lcom/ss/android/ugc/aweme/aigc/NotifyLogger;",
                0);
    }
}
