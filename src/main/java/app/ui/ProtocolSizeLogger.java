/*
 * Builds a text line with the origin protocol count and the list itself, read anew on every
 * invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ProtocolSizeLogger extends BaseLambda implements Function0 {
    public static final int DEFAULT_INDEX = 0;

    static {
        new ProtocolSizeLogger();
    }

    public ProtocolSizeLogger() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Three protocols, for example, give "size = 3 protocols = " followed by the list's text.
        return "size = " + SearchCardRegistry.getOriginProtocols().size() + " protocols = " + SearchCardRegistry.getOriginProtocols();
    }
}
