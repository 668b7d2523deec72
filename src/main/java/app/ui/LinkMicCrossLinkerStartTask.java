/*
 * No-argument task that marks a cross-linker wrapper disposed, then disposes its linker and
 * releases it through ResourceCloser.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.linkcore.link_mic_sdk_android.LinkMicCrossLinker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LinkMicCrossLinkerStartTask extends LambdaBase implements Function0 {
    public final CrossLinkerWrapper session;

    @Override 
    public final Object invoke() {
        // The flag is set before dispose, so code that reads disposed sees true even if dispose
        // throws.
        session.disposed = true;
        LinkMicCrossLinker linker = session.linker;
        
        // Disposes the linker, then closes it whether or not it failed.
        try {
            linker.dispose();
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                ResourceCloser.close(linker, e);
            }
        }
        
        // Only the success path reaches here, so the linker is closed exactly once, with no cause.
        ResourceCloser.close(linker, null);
        return Unit.INSTANCE;
    }

    public LinkMicCrossLinkerStartTask(CrossLinkerWrapper session) {
        super(0);
        this.session = session;
    }
}
