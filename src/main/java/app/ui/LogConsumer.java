/*
 * Sends an accepted value to one of ten handlers, chosen by the taskIndex fixed at construction.
 * Each handler runs inside its own named trace section. Eight of the handlers only open and close
 * that section and never read the value. Index 5 passes the value to ErrorReporter as a Throwable,
 * and index 7 logs it through LiveLogger as an NTP time update result. An instance holds no other
 * state, so it always runs the same handler.
 */
package app.ui;

public class LogConsumer implements ItemConsumer {
    /**
     * Set once in the constructor. A value outside 0 to 9 makes accept do nothing.
     */
    public final int taskIndex;

    public LogConsumer(int taskIndex) {
        this.taskIndex = taskIndex;
    }
    /**
     * Only opens and closes a trace section. Neither the instance nor the value is read, so the
     * trace record is the only effect.
     */
    public static final void acceptPhotoNetworkLoadedFail(LogConsumer t, Object o) {
        TraceSection.begin("PhotoMonitorLog@655e.monitorPhotoNetworkLoadedFail$2");

        {
            TraceSection.end("PhotoMonitorLog@655e.monitorPhotoNetworkLoadedFail$2");
        }
    }
    public static final void acceptVideoProgress(LogConsumer t, Object o) {
        TraceSection.begin("PaidContentVideoViewCell@e836.reportVideoProgress$disposable$1");

        {
            TraceSection.end("PaidContentVideoViewCell@e836.reportVideoProgress$disposable$1");
        }
    }
    public static final void acceptFriendsPhotoNetworkLoadedFail(LogConsumer t, Object o) {
        TraceSection.begin("FriendsV3PhotoMonitorLog@e0fe.monitorPhotoNetworkLoadedFail$2");

        {
            TraceSection.end("FriendsV3PhotoMonitorLog@e0fe.monitorPhotoNetworkLoadedFail$2");
        }
    }
    public static final void acceptFetchCombineRequest(LogConsumer t, Object o) {
        TraceSection.begin("LiveCombineReqeust@92d7.fetchCombineReqeust$4");

        {
            TraceSection.end("LiveCombineReqeust@92d7.fetchCombineReqeust$4");
        }
    }
    public static final void acceptPerformanceCollectStart(LogConsumer t, Object o) {
        TraceSection.begin("LivePlayFullLinkManager@5935.onPerformanceCollectStart$1$2");

        {
            TraceSection.end("LivePlayFullLinkManager@5935.onPerformanceCollectStart$1$2");
        }
    }
    public static final void acceptWebappProfileBannerError(LogConsumer t, Object o) {
        // The cast runs before the trace begins. A value that is not a Throwable fails with
        // ClassCastException before any trace section is opened. A null passes the cast and
        // reaches ErrorReporter.report as null.
        Throwable it = (Throwable) o;
        TraceSection.begin("WalletService@76b8.queryShouldShowWebappProfileBanner$2L");

        {
            ErrorReporter.report(it);
        }
        TraceSection.end("WalletService@76b8.queryShouldShowWebappProfileBanner$2L");
    }

    public static final void acceptTurnOnToggles(LogConsumer t, Object o) {
        TraceSection.begin("GuideOutPushDialogView@6d0f.turnOnToggles$1$3");

        {
            TraceSection.end("GuideOutPushDialogView@6d0f.turnOnToggles$1$3");
        }
    }

    public static final void acceptNtpTimeUpdate(LogConsumer t, Object o) {
        TraceSection.begin("LiveNtpUtil@2c5e.<init>$1L");
        {
            // The value is appended after the fixed prefix, and the joined text is logged under
            // the LiveNtpUtil tag.
            LiveLogger.log("LiveNtpUtil", StringBuilderUtils.release(StringBuilderUtils.newBuilder()
                    .append("NTP time update result: ")
                    .append(o)));
        }
        TraceSection.end("LiveNtpUtil@2c5e.<init>$1L");
    }
    public static final void acceptFriendsTabVisit(LogConsumer t, Object o) {
        TraceSection.begin("Social2TabVisitApi@3ed1.visitFriendsTab$1");

        {
            TraceSection.end("Social2TabVisitApi@3ed1.visitFriendsTab$1");
        }
    }

    public static final void acceptFriendsTabVisitSecond(LogConsumer t, Object o) {
        TraceSection.begin("Social2TabVisitApi@3ed1.visitFriendsTab$2");

        {
            TraceSection.end("Social2TabVisitApi@3ed1.visitFriendsTab$2");
        }
    }

    @Override
    public final void accept(Object obj) {
        // Cases 8 and 9 run separate handlers with distinct trace names, although both only trace.
        switch (this.taskIndex) {
            case 0:
                acceptPhotoNetworkLoadedFail(this, obj);
                break;
            case 1:
                acceptVideoProgress(this, obj);
                break;
            case 2:
                acceptFriendsPhotoNetworkLoadedFail(this, obj);
                break;
            case 3:
                acceptFetchCombineRequest(this, obj);
                break;
            case 4:
                acceptPerformanceCollectStart(this, obj);
                break;
            case 5:
                acceptWebappProfileBannerError(this, obj);
                break;
            case 6:
                acceptTurnOnToggles(this, obj);
                break;
            case 7:
                acceptNtpTimeUpdate(this, obj);
                break;
            case 8:
                acceptFriendsTabVisit(this, obj);
                break;
            case 9:
                acceptFriendsTabVisitSecond(this, obj);
                break;
        }
    }
}
