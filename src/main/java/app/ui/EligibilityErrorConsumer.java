/*
 * Handles a failed eligibility load: it first clears the checker's in-flight flag, then reports
 * the error.
 */
package app.ui;

public final class EligibilityErrorConsumer<T> implements Consumer {

	public final EligibilityChecker checker;

	public EligibilityErrorConsumer(EligibilityChecker checker) {
		this.checker = checker;
	}

	@Override
	public final void accept(Object o) {
		TraceLogger.begin("GatekeeperDecisionMaker@e782.loadEligibilityData$2");
		// The cast throws if accept gets anything that is not a Throwable.
		Throwable it = (Throwable) o;
		checker.requestInFlight = false;
		ErrorReporter.report(it);
		TraceLogger.end("GatekeeperDecisionMaker@e782.loadEligibilityData$2");
	}
}
