/*
 * Prepares a logger lazily. The first getLogger call made while an initializer is set runs that
 * initializer once under the object lock, then clears it, then returns logger.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DeferredLogger implements BeautyLoggerProvider {
    public Logger6 logger;
    public Function1<? super BeautyLoggerProvider, Unit> initializer;

    @Override
    public final void init() {
        this.logger = CoreToolsLogger.INSTANCE;
    }


    @Override
    public final Logger6 getLogger() {
        Function1<? super BeautyLoggerProvider, Unit> current = this.initializer;
        if (current == null) {
            Logger6 shared = this.logger;
            return shared;
        }
        synchronized (this) {
            // The initializer is checked again inside the lock, so two concurrent first calls run
            // it only once.
            Function1<? super BeautyLoggerProvider, Unit> pending = this.initializer;
            if (pending != null) {
                pending.invoke(this);
            }
            this.initializer = null;
        }
        Logger6 loaded = this.logger;
        return loaded;
    }
}
