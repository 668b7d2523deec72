/*
 * Runnable that finishes a timed competition by passing the stored result and its start and end
 * times to the manager's finishCompetition, wrapped in trace begin and end markers.
 */
package app.ui;

public final class CompetitionEndTask implements Runnable {
	public final TimedCompetitionScoreBarManager manager;
	public final CompetitionResult competition;
	public final long startTime;
	public final long endTime;

	public CompetitionEndTask(TimedCompetitionScoreBarManager manager, CompetitionResult competition, long startTime, long endTime) {
		this.manager = manager;
		this.competition = competition;
		this.startTime = startTime;
		this.endTime = endTime;
	}

	@Override
	public final void run() {
		TraceSection.begin("TimedCompetitionScoreBarManager@2fad.endCompetition$1");
		try {
			this.manager.finishCompetition(this.competition, this.startTime, this.endTime);
		} catch (Throwable e) {
			// Throwables that ExceptionFilter.isHandled accepts are swallowed; any other one
			// propagates out of run.
			if (!ExceptionFilter.isHandled(e)) throw e;
		}

		TraceSection.end("TimedCompetitionScoreBarManager@2fad.endCompetition$1");
	}
}
