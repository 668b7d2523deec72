/*
 * Stateless Function1 singleton that casts its argument to String and returns
 * ChannelParser.checkIsExists boxed as a Boolean.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ChannelExistenceCheck extends FunctionReferenceBase implements Function1 {
    public static final ChannelExistenceCheck instance = new ChannelExistenceCheck();

    public ChannelExistenceCheck() {
        super(1, ChannelParser.class, "checkIsExists", "checkIsExists(Ljava/lang/String;)Z", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // A non-String argument throws ClassCastException.
        return Boolean.valueOf(ChannelParser.checkIsExists((String) obj));
    }
}
