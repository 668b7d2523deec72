/*
 * No-argument task that executes a LinkMicLayoutPipelineStartRunnable once and then releases it
 * through ResourceCloser, returning Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.linkcore.link_mic_sdk_android.LinkMicLayoutPipelineStartRunnable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LinkMicLayoutPipelineStartTask extends LambdaBase implements Function0 {
    public final LinkMicLayoutPipelineStartRunnable runnable;

    @Override 
    public final Object invoke() {
        LinkMicLayoutPipelineStartRunnable runnable = this.runnable;
        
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
        
        // Only the success path reaches here, so close runs exactly once for each invocation.
        ResourceCloser.close(runnable, null);
        return Unit.INSTANCE;
    }

    public LinkMicLayoutPipelineStartTask(LinkMicLayoutPipelineStartRunnable runnable) {
        super(0);
        this.runnable = runnable;
    }
}
