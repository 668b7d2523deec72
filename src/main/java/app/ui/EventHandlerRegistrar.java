/*
 * Registers six handler classes, each under a fixed bridge name, with every TypeRegistrar passed
 * in, in the order listed.
 */
package app.ui;

public final class EventHandlerRegistrar {
    public static final int DEFAULT_VALUE = 0;

    public static void registerAll(TypeRegistrar... registrars) {
        // With no registrars the loop does nothing; otherwise each registrar receives the same six
        // class and name pairs.
        for (TypeRegistrar registrar : registrars) {
            registrar.register(AdjustHandler.class, "adjust");
            registrar.register(UplinkHandler.class, "uplink");
            registrar.register(OpenSchemaHandler.class, "openSchema");
            registrar.register(RequestHandler.class, "request");
            registrar.register(ToastHandler.class, "toast");
            registrar.register(TrackerHandler.class, "tracker");
        }
    }
}
