/*
 * Reports a subtab bar display as the event ttexp_subtab_bar_show, with a fixed entry point and
 * the total and shown subtype counts. run calls log inside a TraceLogger section and rethrows only
 * the throwables that ExceptionFilter does not ignore.
 */
package app.ui;

public final class SubtabBarShowLogTask implements Runnable
{
    public final int totalSubtypeNum;
    public final int showSubtypeNum;

    public final void log() {
        EventParamsBuilder paramsBuilder = new EventParamsBuilder();
        paramsBuilder.putSanitized("enter_from", "homepage_explore");
        // putInt takes the value first and the key second, and the counts go out unchanged; for
        // example, 8 total and 5 shown.
        paramsBuilder.putInt(this.totalSubtypeNum, "total_subtype_num");
        paramsBuilder.putInt(this.showSubtypeNum, "show_subtype_num");
        EventTracker43.trackEventAll("ttexp_subtab_bar_show", paramsBuilder.params);
    }

    @Override
    public final void run() {
    	TraceLogger.begin("ExploreMobUtils@18af.logSubtabBarShow$1");
			try {
                this.log();
			}
			catch (Throwable t) {
				if (! ExceptionFilter.shouldIgnore(t)) {
					throw t;
				}
			}
    	TraceLogger.end("ExploreMobUtils@18af.logSubtabBarShow$1");
    }

    public SubtabBarShowLogTask(int totalSubtypeNum, int showSubtypeNum) {
        this.totalSubtypeNum = totalSubtypeNum;
        this.showSubtypeNum = showSubtypeNum;
    }
}
