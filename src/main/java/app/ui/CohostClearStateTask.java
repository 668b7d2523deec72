/*
 * No-argument task that clears every state the wrapped cross linker keeps for one link-mic id,
 * with the LinkMicCohostClearStateFix setting deciding how guarded the clear is.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicCohostClearStateFix;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CohostClearStateTask extends LambdaBase implements Function0 {
    public final CrossLinkerWrapper crossSession;
    public final String linkMicId;

    @Override 
    public final Object invoke() {
        // With the setting on, nothing happens once the wrapper is disposed, and otherwise the
        // clear needs either LinkMicQualityImpl13 enabled or a host still in hostRef; with the
        // setting off, the clear always runs.
        if (LinkMicCohostClearStateFix.INSTANCE.enable()) {
            CrossLinkerWrapper session = crossSession;
            String id = linkMicId;
            // Only clears while the session is live and still has a host.
            if (!session.disposed) {
                boolean shouldClear = (LinkMicQualityImpl13.isEnabled() || (session.hostRef.get() != null));
                if (shouldClear) {
                    session.linker.clearAllStates(id);
                }
            }
        } else {
            crossSession.linker.clearAllStates(linkMicId);
        }
        return Unit.INSTANCE;
    }

    public CohostClearStateTask(CrossLinkerWrapper crossSession, String linkMicId) {
        super(0);
        this.crossSession = crossSession;
        this.linkMicId = linkMicId;
    }
}
