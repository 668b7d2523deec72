/*
 * Singleton runnable that asks the live Pitaya environment to request all packages inside a trace
 * section.
 */
package app.ui;

import com.bytedance.android.live.ai.api.pitaya.LivePitayaEnv;

public final class PitayaPkgRequestTask implements Runnable {
    public static final PitayaPkgRequestTask INSTANCE = new PitayaPkgRequestTask();

    @Override
    public final void run() {
        TraceSection.begin("LivePitayaEnv@cdad.requestAllPkgs$1");
        try {
            LivePitayaEnv.getInstance().requestAllPkgs();
        } catch (Throwable th) {
            // Only throwables that ExceptionFilter marks as ignorable are swallowed; others are
            // rethrown.
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceSection.end("LivePitayaEnv@cdad.requestAllPkgs$1");
    }
}
