/*
 * Singleton runnable that warms up the client AI service, if one is available, inside a trace
 * section.
 */
package app.ui;

public final class CepEnvSetupTask implements Runnable {
    public static final CepEnvSetupTask INSTANCE = new CepEnvSetupTask();

    @Override
    public final void run() {
        TraceSection.begin("LiveCepEnv@a829.setupCepEnv$1$1");
        try {
            // The service comes from a lazy holder and may be null, in which case nothing is
            // warmed up.
            ClientAiService2 clientAiService2 = (ClientAiService2) EventReporter30.eventReporter.getValue();
            if (clientAiService2 != null) {
                clientAiService2.warmUp();
            }
        } catch (Throwable th) {
            // Throwables are swallowed only when ExceptionFilter says to ignore them; all others
            // propagate to the caller.
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceSection.end("LiveCepEnv@a829.setupCepEnv$1$1");
    }
}
