/*
 * Singleton consumer that ignores its argument and writes the debug log "msg send failed!!" under
 * the BetaAppExperiment tag, between TraceLogger begin and end markers that share one label.
 */
package app.ui;

import com.ss.android.agilelogger.ALog;

public final class BetaInboxErrorConsumer<T> implements Consumer2 {
    public static final BetaInboxErrorConsumer INSTANCE = new BetaInboxErrorConsumer<>();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("BetaAppApi$Companion@c1df.becomeBetaSuccessInboxMsg$2");
        ALog.com_ss_android_agilelogger_ALog_com_ss_android_ugc_aweme_lancet_AlogLancet_alogD("BetaAppExperiment", "msg send failed!!");
        TraceLogger.end("BetaAppApi$Companion@c1df.becomeBetaSuccessInboxMsg$2");
    }
}
