package app.ui;

public final class OperationTimer {
    public static final OperationTimer INSTANCE = new OperationTimer();
    /**
     * -1 marks the timer as unset. Until a caller assigns a value of 0 or more, every report is
     * skipped.
     */
    public static long startTime = -1;

    // Reports the time since the last mark and restarts the timer; does nothing while unset.
    public static void reportOperation(String operation) {
        if (startTime < 0) {
            return;
        }
        EventParams3 eventParams3 = new EventParams3();
        eventParams3.putSanitized("operation", operation);
        eventParams3.putLong(System.currentTimeMillis() - startTime, "duration");
        EventLogger13.trackEventAll("passkey_operation_runtime", eventParams3.params);
        // Restarting here makes each report measure one step. For example, a start of 1000 and a
        // report at 1250 gives 250, then the next step counts from about 1250.
        startTime = System.currentTimeMillis();
    }
}
