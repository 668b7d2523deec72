package app.ui;

import com.bytedance.common.jato.jit.JitBlock;

/**
 * Ends the JIT block that a page opening started. Stateless, so the single INSTANCE can be posted
 * any number of times.
 */
public final class JitBoostHandlerTask implements Runnable {
    public static final JitBoostHandlerTask INSTANCE = new JitBoostHandlerTask();

    @Override
    public final void run() {
        JitBlock.lightJitBlockEnd();
    }
}
