/*
 * Function1 adapter bound to a OneTapGoLiveManager receiver that handles a throwable reported when
 * going live fails for lack of link-mic permission. It tells the user, logs the error and then
 * cancels the attempt.
 */
package app.ui;

import com.bytedance.android.livesdk.broadcast.preview.onetap.OneTapGoLiveManager;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BannedLinkMicHandler extends FunctionReferenceBase implements Function1 {
    public BannedLinkMicHandler(Object obj) {
        // Arity 1, receiver obj and the target method handleBannedLinkMic(Throwable) describe the
        // wrapped method reference.
        super(1, obj, OneTapGoLiveManager.class, "handleBannedLinkMic", "handleBannedLinkMic(Ljava/lang/Throwable;)V", 0);
    }

    @Override
    public Object invoke(Object p) {
        Throwable th = (Throwable) p;
        OneTapGoLiveManager oneTapGoLiveManager = (OneTapGoLiveManager) this.receiver;
        ToastUtils.show(ResourceUtils4.getStringResource(R.string.q0a));
        Logger26.error("OneTapGoLiveManager", "oneTapGoLive failed,has no link mic permission for,", th);
        // Cancel runs only after the toast and log, so both happen even if the cancel throws; a
        // non-Throwable argument fails earlier with ClassCastException.
        oneTapGoLiveManager.cancelAndRestoreHybrid();
        return Unit.INSTANCE;
    }
}
