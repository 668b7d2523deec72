/*
 * Same reference as MixStreamSizeFunction but accepts any Object, so a receiver that is not a
 * LinkMicSession fails with ClassCastException at invoke, not at construction.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class MixStreamSizeFunctionObj extends FunctionReferenceBase implements Function0 {
    public MixStreamSizeFunctionObj(Object obj) {
        super(0, obj, LinkMicSession.class, "getDefaultMixStreamSize", "getDefaultMixStreamSize()Lcom/bytedance/android/livesdk/comp/impl/linkcore/rtc/Size;", 0);
    }

    @Override
    public final Object invoke() {
        return ((LinkMicSession) this.receiver).getDefaultMixStreamSize();
    }
}
