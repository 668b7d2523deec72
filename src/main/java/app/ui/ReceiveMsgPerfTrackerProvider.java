/*
 * Zero-argument function that looks up the pluggable receive-message performance tracker on each
 * invocation and substitutes a new no-op tracker when none is registered.
 */
package app.ui;

import com.bytedance.im.core.message.core.metrics.ability.ReceiveMsgPerfTracker;
import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;

import kotlin.jvm.functions.Function0;

public final class ReceiveMsgPerfTrackerProvider extends LambdaBase implements Function0<ReceiveMsgPerfTracker> {
    public ReceiveMsgPerfTrackerProvider() {
        super(0);
    }

    @Override
    public final ReceiveMsgPerfTracker invoke() {
        Object pluggableSpiForReal = PluggableExtentionKt.pluggableSpiForReal(ReceiveMsgPerfTracker.class);
        // So invoke never returns null, and callers can use the tracker without checking.
        if (pluggableSpiForReal == null) {
            pluggableSpiForReal = new NoOpReceiveMsgPerfTracker();
        }
        return (ReceiveMsgPerfTracker) pluggableSpiForReal;
    }
}
