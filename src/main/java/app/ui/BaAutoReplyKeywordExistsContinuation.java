/*
 * Holds the state of one suspended keywordAlreadyExists call on a BaAutoReplyEditActivity; each
 * resumption stores the incoming result, marks label and calls that method again with this object,
 * returning whatever it returns.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.ba.impl.automessage.ui.activity.BaAutoReplyEditActivity;

import X._03KS;
import X._03Yr;
import X._0myo;

@_0myo(
        c = "com.ss.android.ugc.aweme.commercialize.ba.impl.automessage.ui.activity.BaAutoReplyEditActivity",
        f = "BaAutoReplyEditActivity.kt",
        l = {272},
        m = "keywordAlreadyExists"
)
public final class BaAutoReplyKeywordExistsContinuation extends _03Yr {

    public final BaAutoReplyEditActivity activity;
    public int label;
    public Object result;

    public BaAutoReplyKeywordExistsContinuation(final BaAutoReplyEditActivity editActivity, final _03KS<? super BaAutoReplyKeywordExistsContinuation> continuation) {
        super((_03KS) continuation);
        this.activity = editActivity;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        TraceLogger.begin("BaAutoReplyEditActivity@7146.keywordAlreadyExists$1");
        this.result = result;
        // OR with Integer.MIN_VALUE sets only the sign bit and keeps the low bits: a label of 1
        // becomes 0x80000001, and setting it twice changes nothing.
        this.label |= Integer.MIN_VALUE;
        final Object keywordAlreadyExists = this.activity.keywordAlreadyExists(this);
        TraceLogger.end("BaAutoReplyEditActivity@7146.keywordAlreadyExists$1");
        return keywordAlreadyExists;
    }
}
