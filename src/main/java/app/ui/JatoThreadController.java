/*
 * Implements ThreadController by passing each call straight to a Jato helper. Suspending and
 * resuming a thread by name go to ThreadNative, priority changes go to JatoXL, and binding to big
 * or little cores and resetting that binding go to CpusetManager. The class keeps no state, so it
 * enforces no call order; pairing a suspend with a resume, or a bind with resetCoreBind, is left
 * to the caller.
 */
package app.ui;

import com.bytedance.common.jato.JatoXL;
import com.bytedance.common.jato.boost.CpusetManager;
import com.bytedance.common.jato.threads.ThreadNative;

public final class JatoThreadController implements ThreadController {
    @Override
    public final void resumeThreadByName(String threadName) {
        ThreadNative.nativeResumeThreadByName(threadName);
    }

    @Override
    public final void resetPriority(int i) {
        JatoXL.resetPriority(i);
    }

    @Override
    public final void suspendThreadByName(String threadName) {
        ThreadNative.nativeSuspendThreadByName(threadName);
    }

    @Override
    public final void setPriority(int i, int i2) {
        JatoXL.setPriority(i, i2);
    }

    @Override
    public final void bindBigCore(int i) {
        CpusetManager.bindBigCore(i);
    }

    @Override
    public final void bindLittleCore(int i) {
        CpusetManager.bindLittleCore(i);
    }

    @Override
    public final void resetCoreBind(int i) {
        CpusetManager.resetCoreBind(i);
    }
}
