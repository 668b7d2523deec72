/*
 * Logs resource events locally through a CacheTaskRunner and, when a ResourceHost is registered,
 * reports them to it as GeckoUpdateEvent. The variants that take a flag mask null the throwable
 * (bit 16) or the extra map (bit 32) before logging. logEventOrThrow also throws when
 * PrefetchRegistry4.strictMode is on, rethrowing the given throwable or a RuntimeException naming
 * the reached path.
 */
package app.ui;

import java.util.Map;

public final class ResourceLogger {
    public static final int DEFAULT_FLAGS = 0;

    public static void logEvent(CacheTaskRunner logger, String module, String method, String message, Throwable th, Map map) {
        logger.log(module, method, message);
        ResourceHost.registry.getClass();
        ResourceHost host;
        // With no registered host, the event is only logged locally and not reported.
        if ((host = ResourceHostRegistry.host) != null) {
            host.reportEvent(new GeckoUpdateEvent(module, method, message, th, map));
        }
    }

    public static void logEventDefaults(CacheTaskRunner logger, String module, String method, String message, Throwable th, Map map, int defaultFlags) {
        // For example, flags 48 clear both throwable and map, while 32 clears only the map.
        if ((defaultFlags & 16) != 0) {
            th = null;
        }
        if ((defaultFlags & 32) != 0) {
            map = null;
        }
        logEvent(logger, module, method, message, th, map);
    }

    public static void logEventOrThrow(CacheTaskRunner logger, String module, String method, String message, Throwable th, Map map, int defaultFlags) {
        if ((defaultFlags & 16) != 0) {
            th = null;
        }
        if ((defaultFlags & 32) != 0) {
            map = null;
        }
        logger.log(module, method, message);
        ResourceHost.registry.getClass();
        ResourceHost host;
        if ((host = ResourceHostRegistry.host) != null) {
            host.reportEvent(new GeckoUpdateEvent(module, method, message, th, map));
        }
        PrefetchRegistry4.INSTANCE.getClass();
        if (PrefetchRegistry4.strictMode) {
            Throwable toThrow = th;
            // The message reads "illegal reach at module$method, message", e.g. "illegal reach at
            // ResourceProcessor$process, resource ref is null".
            if (th == null) {
                toThrow = new RuntimeException(StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("illegal reach at ").append(module).append('$').append(method).append(", ").append(message)));
            }
            // sneakyThrow throws by itself; its RuntimeException return type only lets this line
            // be written as a throw, and checked throwables pass without a throws clause.
            throw sneakyThrow(toThrow);
        }
    }

    // 不声明受检异常地抛出任意 Throwable
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast is erased at runtime, so the original throwable is thrown unchanged.
        throw (T) thrown;
    }
}
