/*
 * Casts its argument to Throwable and logs it under the IndividualMatchMateQuitPresenter tag,
 * while the trace label names the quit-request presenter's startRejectTimer step.
 */
package app.ui;

// 拒绝倒计时出错时记录日志
public final class MateQuitCountdownErrorConsumer<T> implements Consumer2 {
    public static final MateQuitCountdownErrorConsumer INSTANCE = new MateQuitCountdownErrorConsumer();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("IndividualMatchQuitRequestPresenter@d289.startRejectTimer$3");
        LiveLogger.e("IndividualMatchMateQuitPresenter", "count down", (Throwable) obj);
        TraceLogger.end("IndividualMatchQuitRequestPresenter@d289.startRejectTimer$3");
    }
}
