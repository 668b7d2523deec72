/*
 * Singleton task that runs inside one trace section. It preloads the primary, secondary and
 * fallback anchor entrance entries in that order, then fetches the effect model holder.
 */
package app.ui;

public final class BroadcastPreloadRunnable implements Runnable {
    public static final BroadcastPreloadRunnable INSTANCE = new BroadcastPreloadRunnable();

    @Override
    public final void run() {
        TraceLogger.begin("BroadcastPreloadHelper@4ee4.preloadPreview$1");
        try {
            AnchorEntranceCache.primaryEntry.preload();
            AnchorEntranceCache.secondaryEntry.preload();
            AnchorEntranceCache.fallbackEntry.preload();
            EffectMessageHandler.getEffectModelHolder();
            EffectResourceManager effectResourceManager = EffectResourceManager.INST;
        } catch (Throwable th) {
            // Throwables that ExceptionFilter.shouldSuppress accepts are swallowed and the rest
            // are rethrown. A throw from an earlier preload skips the later ones.
            if (!ExceptionFilter.shouldSuppress(th)) {
                throw th;
            }
        }
        TraceLogger.end("BroadcastPreloadHelper@4ee4.preloadPreview$1");
    }
}
