/*
 * Bundles a multi-host service with a logger. The logger is always the shared AppLogger instance,
 * so only the service varies between contexts.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multihost.core.service.IMultiHostService;

/**
 * Multi Host Context
 * Wrapper around multi-host service
 */
public final class MultiHostContext {
    public final LinkLogger stateHolder;
    public final IMultiHostService service;

    public MultiHostContext(IMultiHostService service) {
        this.stateHolder = AppLogger.INSTANCE;
        this.service = service;
    }
}
