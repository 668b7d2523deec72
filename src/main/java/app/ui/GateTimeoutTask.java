/*
 * Runnable that releases its gate inside a named trace section; throwables that ExceptionFilter
 * marks ignorable are swallowed, and any other propagates out of run.
 */
package app.ui;

public final class GateTimeoutTask implements Runnable {
    public final NetworkInitGate gate;

    public GateTimeoutTask(NetworkInitGate gate) {
        this.gate = gate;
    }

    @Override
    public final void run() {
        TraceLogger.begin("CoreSceneDowngradeSleep@2517.<init>$2");
        try {
            this.gate.release();
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("CoreSceneDowngradeSleep@2517.<init>$2");
    }
}
