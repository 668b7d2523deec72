/*
 * Reports one integer status as the tracking event tfe_compliance_settings_tracking, inside a
 * TraceLogger section. ExceptionFilter decides whether a throwable from the report is swallowed.
 * When it is not swallowed, the outer catch rethrows it unchanged through sneakyThrow.
 */
package app.ui;

import org.json.JSONObject;

public final class ComplianceSettingsLogTask implements Runnable
{
    public final int encStatus;

    @Override
    public final void run() {
        try {
    	TraceLogger.begin("ComplianceSettingsServiceImpl@7e34.logCmplSettings$1");
			try {
                JSONObject params = new JSONObject();
                // The int is boxed, so it is never null and putOpt always stores it under
                // cmpl_enc_status.
                params.putOpt("cmpl_enc_status", this.encStatus);
                EventTracker43.trackText2ImageJson("tfe_compliance_settings_tracking", params);
			}
			catch (Throwable t) {
				if (! ExceptionFilter.shouldIgnore(t)) {
					throw t;
				}
			}
    	TraceLogger.end("ComplianceSettingsServiceImpl@7e34.logCmplSettings$1");
        } catch (Throwable t) {
            // T is inferred as RuntimeException and the cast is erased, so the original throwable
            // leaves run as it is; the return type only lets this line be written as a throw.
            throw sneakyThrow(t);
        }
    }

    public ComplianceSettingsLogTask(int encStatus) {
        this.encStatus = encStatus;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
