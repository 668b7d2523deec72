/*
 * Holds the resume state for AiMojiNetwork.requestInboxNotification. On invokeSuspend it saves the
 * incoming result, sets the top bit of label and calls the method again, passing itself.
 */
package app.ui;

import X._01ih;
import X._03KS;
import X._03Yr;
import X._07td;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.aweme.im.sticker.impl.aimoji.data.api.AiMojiNetwork", f = "AiMojiNetwork.kt", l = 54, m = "requestInboxNotification-IoAF18A$im_sticker_impl_release")
public final class RequestInboxNotificationContinuation extends _03Yr {

    public int label;
    public Object result;

    public final AiMojiNetwork network;

    public RequestInboxNotificationContinuation(AiMojiNetwork aimojinetwork, _03KS<? super RequestInboxNotificationContinuation> continuation) {
        super((_03KS) continuation);
        network = aimojinetwork;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        _lancet.com_ss_android_tools_TraceLogger_begin("AiMojiNetwork@6f98.requestInboxNotification$1");
        this.result = obj;
        this.label |= 0x80000000;
        Object s = network.requestInboxNotification(this);
        // If the call returns the same object as _07td.LJFF(), that object is handed back as it
        // is. Any other value is wrapped with _01ih.box_impl before it is returned. The trace is
        // closed on both paths.
        if (s == _07td.LJFF()) {
            _lancet.com_ss_android_tools_TraceLogger_end("AiMojiNetwork@6f98.requestInboxNotification$1");
            return s;
        }
        Object result2 = _01ih.box_impl(s);
        _lancet.com_ss_android_tools_TraceLogger_end("AiMojiNetwork@6f98.requestInboxNotification$1");
        return result2;
    }
}
