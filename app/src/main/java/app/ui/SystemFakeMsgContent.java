/*
 * Shared stateless fake-message content that reports type 4047. SystemFakeMsgPolicy returns
 * INSTANCE for every message.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.message.content.FakeMsgContent;

public final class SystemFakeMsgContent implements FakeMsgContent {
    public static final SystemFakeMsgContent INSTANCE = new SystemFakeMsgContent();

    @Override
    public int getMsgType() {
        return 4047;
    }
}
