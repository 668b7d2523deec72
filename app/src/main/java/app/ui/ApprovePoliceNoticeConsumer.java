/*
 * Stateless callback whose accept discards its argument and only writes paired begin and end trace
 * marks; one shared INSTANCE serves all uses.
 */
package app.ui;

public final class ApprovePoliceNoticeConsumer<T> implements Consumer2 {
    public static final ApprovePoliceNoticeConsumer INSTANCE = new ApprovePoliceNoticeConsumer<>();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("PolicyNoticeServiceImpl@4917.approvePoliceNotice$4");
        TraceLogger.end("PolicyNoticeServiceImpl@4917.approvePoliceNotice$4");
    }
}
