/*
 * Supplies a Logger6: the one from the BeautyLoggerProvider in AppContextProvider6.anchorUserId
 * when that provider is set and returns non-null, otherwise DefaultLogger.INSTANCE.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DefaultLoggerProvider extends LambdaBase implements Function0 {
    public DefaultLoggerProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Logger6 logger;
        BeautyLoggerProvider provider = AppContextProvider6.anchorUserId;
        if (provider != null) {
            logger = provider.getLogger();
            if (logger != null) {
                return logger;
            }
        }
        logger = DefaultLogger.INSTANCE;
        return logger;
    }
}
