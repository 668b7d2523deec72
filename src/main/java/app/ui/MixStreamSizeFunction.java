/*
 * Zero-argument function reference bound to a LinkMicSessionImpl; invoking it returns that
 * session's default mix stream size, cast through LinkMicSession.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class MixStreamSizeFunction extends FunctionReferenceBase implements Function0 {
    public MixStreamSizeFunction(
            LinkMicSessionImpl session) {
        super(0, session, LinkMicSession.class, "getDefaultMixStreamSize", "getDefaultMixStreamSize()Lcom/bytedance/android/livesdk/comp/impl/linkcore/rtc/Size;", 0);
    }

    @Override
    public final Object invoke() {
        return ((LinkMicSession) this.receiver).getDefaultMixStreamSize();
    }
}
