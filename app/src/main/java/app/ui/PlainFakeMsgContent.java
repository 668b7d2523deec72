/*
 * Fake-message content that reports type 4076 through a per-instance final field.
 * PlainFakeMsgPolicy creates a new one on each call.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.message.content.FakeMsgContent;

public final class PlainFakeMsgContent implements FakeMsgContent {
    public final int msgType = 4076;

    @Override
    public int getMsgType() {
        return msgType;
    }
}
