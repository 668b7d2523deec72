/*
 * Stateless Function2 singleton that passes two strings to ChannelParser.getChannelPath and
 * returns its result unchanged.
 */
package app.ui;

import kotlin.jvm.functions.Function2;

public final class ChannelPathProvider extends FunctionReferenceBase implements Function2 {
    public static final ChannelPathProvider instance = new ChannelPathProvider();

    public ChannelPathProvider() {
        super(2, ChannelParser.class, "getChannelPath", "getChannelPath(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;", 0);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Argument order is kept as given, and any non-String argument throws ClassCastException
        // before the lookup.
        return ChannelParser.getChannelPath((String) obj, (String) obj2);
    }
}
