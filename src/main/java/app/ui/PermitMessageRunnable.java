/*
 * Runs a background-timeout check on a presenter inside trace markers, and kind picks the
 * presenter type. Kind 0 uses a MultiGuestV3GuestPresenter and acts when isEnterBackground is set,
 * while kind 1 uses a VoiceChatWatchPresenter and acts when autoMuteEnabled is set. Both then log
 * and call stopInteract with the same arguments, and other kinds run the superclass body.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.MultiGuestV3GuestPresenter;

public class PermitMessageRunnable extends BaseTask6 {
    public final int kind;
    public Object presenter;

    public static final void runGuestPresenter(PermitMessageRunnable permitMessageRunnable) {
        TraceLogger.beginSection("MultiGuestV3GuestPresenter@ae69.handlePermitMessage$1$1");
        // The result of check decides whether TraceHelper2.finish runs later, on both the normal
        // and the throwing path, so the two calls stay paired.
        boolean checkFinish = TraceHelper2.check(permitMessageRunnable.bpeaTraceContext);
        try {
            // Failures from the presenter work that ExceptionGuard accepts end here and the run
            // completes normally; any other failure is rethrown to the outer catch.
            try {
                MultiGuestV3GuestPresenter multiGuestV3GuestPresenter = (MultiGuestV3GuestPresenter) permitMessageRunnable.presenter;
                if (multiGuestV3GuestPresenter.isEnterBackground) {
                    Logger19.log(12, multiGuestV3GuestPresenter.logTAG(3151), "linkmic in bg timeout, just leave", null, null);
                    ((MultiGuestV3GuestPresenter) permitMessageRunnable.presenter).stopInteract("play_pip_window", false, true, 10015);
                }
            } catch (Throwable th) {
                // Failures accepted by the guard are swallowed, the rest rethrown.
                if (!ExceptionGuard.isHandled(th)) {
                    throw th;
                }
            }
        } catch (Throwable th) {
            // Finish is called before rethrowing, so an escaping failure still gets the finish
            // call that matches check.
            if (checkFinish) {
                TraceHelper2.finish();
            }
            throw th;
        }
        if (checkFinish) {
            TraceHelper2.finish();
        }
        TraceLogger.endSection("MultiGuestV3GuestPresenter@ae69.handlePermitMessage$1$1");
    }

    /**
     * Same structure as runGuestPresenter, with a different trace section name, log tag argument
     * and condition field.
     */
    public static final void runVoiceChatPresenter(PermitMessageRunnable permitMessageRunnable) {
        TraceLogger.beginSection("VoiceChatWatchPresenter@8e7f.linkMicEventListener$1$handlePermitMessage$1$1");
        boolean checkFinish = TraceHelper2.check(permitMessageRunnable.bpeaTraceContext);
        try {
            try {
                VoiceChatWatchPresenter voiceChatWatchPresenter = (VoiceChatWatchPresenter) permitMessageRunnable.presenter;
                if (voiceChatWatchPresenter.autoMuteEnabled) {
                    Logger19.log(12, voiceChatWatchPresenter.logTAG(1100), "linkmic in bg timeout, just leave", null, null);
                    ((VoiceChatWatchPresenter) permitMessageRunnable.presenter).stopInteract("play_pip_window", false, true, 10015);
                }
            } catch (Throwable th) {
                if (!ExceptionGuard.isHandled(th)) {
                    throw th;
                }
            }
        } catch (Throwable th) {
            if (checkFinish) {
                TraceHelper2.finish();
            }
            throw th;
        }
        if (checkFinish) {
            TraceHelper2.finish();
        }
        TraceLogger.endSection("VoiceChatWatchPresenter@8e7f.linkMicEventListener$1$handlePermitMessage$1$1");
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                runGuestPresenter(this);
                return;
            case 1:
                runVoiceChatPresenter(this);
                return;
            default:
                super.run();
                return;
        }
    }

    @Override
    public String toString() {
        // Puts the kind first, e.g. kind 1 gives "1_" followed by the superclass string.
        return this.kind + "_" + super.toString();
    }

    /**
     * Kind is not checked against the presenter's type, so a mismatch raises a ClassCastException
     * inside the guarded block in run.
     */
    public PermitMessageRunnable(Object presenter, int i) {
        this.kind = i;
        this.presenter = presenter;
    }
}
