/*
 * Implements IRomaDebugService with start and stop methods that both do nothing.
 */
package app.ui;

import com.bytedance.hybrid.spark.roma.internal.IRomaDebugService;

public final class NoOpRomaDebugService implements IRomaDebugService {
    @Override
    public final void start() {
    }

    @Override
    public final void stop() {
    }
}
