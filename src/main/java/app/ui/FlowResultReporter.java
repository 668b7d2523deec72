/*
 * Sends the NUJ user flow result once per process. report sends flow_type to EventReporter46 and
 * EventLogger13, then sets reported so later calls return at once. setFlowType takes effect only
 * while the type is still empty.
 */
package app.ui;

public final class FlowResultReporter {
    public static final FlowResultReporter INSTANCE = new FlowResultReporter();
    public static boolean reported = false;
    public static String flowType = "";

    public static void report() {
        if (reported) return;
        final ParamsBuilder paramsBuilder = new ParamsBuilder();
        paramsBuilder.putSanitized("flow_type", flowType);

        EventReporter46.send(paramsBuilder);
        EventLogger13.trackEventAll("nuj_user_flow_result", paramsBuilder.params);

        // Set after sending, so an exception from the senders leaves a later call free to retry.
        reported = true;
        Logger28.log("NUJUserFlowResultHelper", flowType);
    }

    public static void setFlowType(final String s) {
        if (flowType.length() == 0) {
            flowType = s;
        }
    }
}
