/*
 * Handles an error by casting it to Throwable and running an SdkErrorLogTask built from the
 * owner's tagName. A failure inside that task goes to ErrorReporter18 instead of propagating.
 * TraceLogger begin and end calls bracket the work.
 */
package app.ui;

public final class ErrorLoggingConsumer2<T> implements Consumer2 {
    public final LinkRoleInfo2 owner;

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("RustUserManager@8cf6.updateLocalLinkedList$4");
        // The argument must be a Throwable; anything else throws ClassCastException here, before
        // any logging.
        Throwable e = (Throwable) obj;

        String tagName = owner.tagName;

        SdkErrorLogTask logTask = new SdkErrorLogTask(tagName, e);

        try {
            logTask.run();
        } catch (Throwable throwable) {
            ErrorReporter18.report("LinkMicSdkLogger Error", throwable);
        }

        TraceLogger.end("RustUserManager@8cf6.updateLocalLinkedList$4");
    }

    public ErrorLoggingConsumer2(LinkRoleInfo2 owner) {
        super();
        this.owner = owner;
    }
}
