/*
 * Shared stateless fake-message content whose getMsgType always reports type 4059.
 * LinkFakeMsgPolicy hands out INSTANCE.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.message.content.FakeMsgContent;

public final class LinkFakeMsgContent implements FakeMsgContent {
    public static final LinkFakeMsgContent INSTANCE = new LinkFakeMsgContent();

    @Override
    public int getMsgType() {
        return 4059;
    }
}
