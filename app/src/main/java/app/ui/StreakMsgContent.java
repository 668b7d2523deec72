/*
 * Fake message content whose message type is always the constant 4060.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.message.content.FakeMsgContent;

public final class StreakMsgContent implements FakeMsgContent {
    @Override
    public int getMsgType() {
        return 4060;
    }
}
