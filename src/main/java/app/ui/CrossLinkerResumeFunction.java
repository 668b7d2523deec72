/*
 * Kotlin zero-argument function reference bound to a RustLinkerBiz and named
 * handleCrossLinkerResume; invoking it logs the current channel id and may turn off RTC resume.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.linkmic.LiveCohostEnableMatchResumeSetting;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CrossLinkerResumeFunction extends FunctionReferenceBase implements Function0 {
    public CrossLinkerResumeFunction(
            RustLinkerBiz linkerBiz) {
        // The arguments give arity 0, the bound receiver, the owner class, the method name and its
        // JVM signature.
        super(0, linkerBiz, RustLinkerBiz.class, "handleCrossLinkerResume", "handleCrossLinkerResume()V", 0);
    }

    @Override
    public final Object invoke() {
        RustLinkerBiz receiver = (RustLinkerBiz) this.receiver;
        LinkMicALogger.iWithSource(receiver.logger, receiver.tagName, "handleCrossLinkerResume" + " start cur channelId " + receiver.currentChannelId + ", source businees_multi_host_cross_resume", null, null);
        // Resume is turned off only when the co-host resume setting is on and the receiver is not
        // muted; either way Unit is returned.
        if (LiveCohostEnableMatchResumeSetting.INSTANCE.isEnableCoHostResume() && !receiver.isMuted()) {
            receiver.getRtcController().setResumeEnabled(false);
        }
        return Unit.INSTANCE;
    }
}
