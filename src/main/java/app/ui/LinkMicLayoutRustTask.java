/*
 * No-argument task that executes a LinkMicLayoutRustRunnable once and then releases it through
 * ResourceCloser, returning Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.linkcore.link_mic_sdk_android.LinkMicLayoutRustRunnable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LinkMicLayoutRustTask extends LambdaBase implements Function0 {
    public final LinkMicLayoutRustRunnable runnable;

    @Override 
    public final Object invoke() {
        LinkMicLayoutRustRunnable runnable = this.runnable;
        
        // Runs the runnable, then closes it whether or not it failed.
        try {
            runnable.execute();
        } catch (Throwable e) {
            // Rethrowing inside a try with a finally closes the runnable with the failure as its
            // cause before the throwable leaves invoke.
            try {
                throw e;
            } finally {
                ResourceCloser.close(runnable, e);
            }
        }
        
        // Only the success path reaches here, so close runs exactly once, with no cause.
        ResourceCloser.close(runnable, null);
        return Unit.INSTANCE;
    }

    public LinkMicLayoutRustTask(LinkMicLayoutRustRunnable runnable) {
        super(0);
        this.runnable = runnable;
    }
}
