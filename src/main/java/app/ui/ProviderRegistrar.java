/*
 * Registers seven display and device call handlers under fixed ids in CallHandlerRegistry. Each id
 * can be taken only once, so a second registerAll call throws on the first id.
 */
package app.ui;

public final class ProviderRegistrar {
    public static void registerAll() {
        CallHandlerRegistry.register(268435457, new DisplaySizeProvider());
        CallHandlerRegistry.register(268435463, new BlankStringProvider());
        CallHandlerRegistry.register(268435462, new ScreenInfoProvider());
        CallHandlerRegistry.register(268435464, new EmptyStringProvider2());
        CallHandlerRegistry.register(268435467, new ExtraStatsProvider());
        CallHandlerRegistry.register(268435474, new ActivityTokenReporter());
        CallHandlerRegistry.register(268435468, new AudioDeviceListProvider());
    }
}
