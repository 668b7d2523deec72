/*
 * Reports an exit from the topic manage page as the event ttexp_topic_manage_page_exit. The event
 * carries a fixed entry point, two flags and an action type. run calls log inside a TraceLogger
 * section and rethrows only the throwables that ExceptionFilter does not ignore.
 */
package app.ui;

public final class ManagePageExitLogTask implements Runnable
{
    public final String actionType;
    public final boolean changeOrder;
    public final boolean unpinTopic;

    
    public final void log() {
        EventParamsBuilder paramsBuilder = new EventParamsBuilder();
        paramsBuilder.putSanitized("enter_from", "homepage_explore");
        // putInt takes the value before the key, and each boolean is sent as 1 or 0; for example,
        // changeOrder true gives if_change_order 1.
        paramsBuilder.putInt(this.changeOrder ? 1 : 0, "if_change_order");
        paramsBuilder.putInt(this.unpinTopic ? 1 : 0, "if_unpin_topic");
        paramsBuilder.putSanitized("action_type", this.actionType);
        EventTracker43.trackEventAll("ttexp_topic_manage_page_exit", paramsBuilder.params);
    }

    @Override
    public final void run() {
    	TraceLogger.begin("ExploreMobUtils@18af.logManagePageExit$1");
			try {
                this.log();
			}
			catch (Throwable t) {
				if (! ExceptionFilter.shouldIgnore(t)) {
					throw t;
				}
			}
    	TraceLogger.end("ExploreMobUtils@18af.logManagePageExit$1");
    }

    public ManagePageExitLogTask(boolean changeOrder, boolean unpinTopic, String actionType) {
        this.changeOrder = changeOrder;
        this.unpinTopic = unpinTopic;
        this.actionType = actionType;
    }
}
