/*
 * Function0 action that wraps an error code, time and message in a LinkCoreError and delivers
 * cleanup, a failed finish and a rust_error event to the streamer's mixStreamHelper.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkCoreError;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LinkMicErrorAction extends LambdaBase implements Function0 {

    public final int code;
    public final long time;
    public final String message;
    public final InteractStreamer streamer;

    /**
     * Argument order differs from field order: streamer comes before message.
     */
    public LinkMicErrorAction(int code, long time, InteractStreamer streamer,
                              String message) {
        super(0);
        this.code = code;
        this.time = time;
        this.message = message;
        this.streamer = streamer;
    }

    @Override
    public final Object invoke() {
        LinkCoreError error = new LinkCoreError(code, time, message);
        LinkMicEventListener2 h1 = streamer.mixStreamHelper;
        if (h1 != null) h1.onCleanup();
        // Order matters: onCleanup, then onFinished(false, error), then the event; each call reads
        // the helper again and is skipped if it has become null.
        LinkMicEventListener2 h2 = streamer.mixStreamHelper;
        if (h2 != null) h2.onFinished(false, error);
        LinkMicEventListener2 h3 = streamer.mixStreamHelper;
        if (h3 != null) h3.onEvent("rust_error");
        return Unit.INSTANCE;
    }
}
