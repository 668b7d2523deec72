/*
 * Runs four abstract state queries in a fixed order and returns a fail result for the first one
 * that blocks.
 */
package app.ui;

public abstract class CoHostPreChecker {
	public abstract boolean hasTwoCoHosts();

	public abstract boolean isInCoHostWithGuest();

	public abstract boolean isInQuickCoHostProcess();

	public abstract boolean isInvitingOthers();

	public final CoHostPreCheckResult check() {
		// The order sets the priority. If a quick co-host process is running and others are also
		// being invited, the result is IN_QUICK_CO_HOST_PROCESS and the later queries are never
		// called.
		return isInQuickCoHostProcess() ? new CoHostFailResult(CoHostFailReason.IN_QUICK_CO_HOST_PROCESS) : isInvitingOthers() ? new CoHostFailResult(CoHostFailReason.INVITING_OTHERS) : !hasTwoCoHosts() ? new CoHostFailResult(CoHostFailReason.NOT_TWO_ANCHOR_CO_HOSTING) : isInCoHostWithGuest() ? new CoHostFailResult(CoHostFailReason.CO_HOST_WITH_GUEST) : CoHostPassResult.INSTANCE;
	}
}
