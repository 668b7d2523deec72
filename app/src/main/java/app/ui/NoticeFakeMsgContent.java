/*
 * Shared stateless fake-message content that reports type 4061. NoticeFakeMsgPolicy returns
 * INSTANCE from createContent.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.message.content.FakeMsgContent;

public final class NoticeFakeMsgContent implements FakeMsgContent {
    public static final NoticeFakeMsgContent INSTANCE = new NoticeFakeMsgContent();

    @Override
    public int getMsgType() {
        return 4061;
    }
}
