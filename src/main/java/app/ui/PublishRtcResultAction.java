/*
 * Reports a failed RTC start to the owner's mixStreamHelper listener. When invoked it builds a
 * LinkCoreError from the captured code, id and message. It then calls onPreStart, onStartResult
 * with a false result carrying that error, and finally onEnd.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkCoreError;
import com.bytedance.android.livesdk.comp.api.linkcore.model.RtcStartResultMessage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PublishRtcResultAction extends Lambda implements Function0 {
    public final int code;
    public final long id;
    public final String message;
    public final InteractStreamer owner;

    public PublishRtcResultAction(int i, long j, InteractStreamer interactStreamer, String str) {
        super(0);
        this.code = i;
        this.id = j;
        this.message = str;
        this.owner = interactStreamer;
    }

    @Override
    public final Object invoke() {
        SeparateLinkMicEventListener listener;
        LinkCoreError error = new LinkCoreError(this.code, this.id, this.message);
        // The field is read again before each call, so if mixStreamHelper becomes null partway
        // through, the remaining calls are skipped.
        listener = this.owner.mixStreamHelper;
        if (listener != null) {
            listener.onPreStart();
        }
        listener = this.owner.mixStreamHelper;
        if (listener != null) {
            listener.onStartResult(new RtcStartResultMessage(false, error));
        }
        listener = this.owner.mixStreamHelper;
        if (listener != null) {
            listener.onEnd();
        }
        return Unit.INSTANCE;
    }
}
