/*
 * Fake chat message content whose only behavior is reporting message type 4068.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.message.content.FakeMsgContent;

public final class AnniversaryCardContentAlt implements FakeMsgContent {
    @Override
    public final int getMsgType() {
        return 4068;
    }
}
