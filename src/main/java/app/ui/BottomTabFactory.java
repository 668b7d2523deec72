/*
 * Factory for the inbox tab: it reports the INBOX type, builds a fresh InboxTopIconTab on every
 * createComponent call and returns a new NotificationTabProtocol.
 */
package app.ui;

import com.bytedance.tiktok.homepage.mainfragment.BottomTabProtocol;
import com.ss.android.ugc.aweme.notification.view.NotificationTabProtocol;

public final class BottomTabFactory extends BaseTabFactory {
    @Override
    public TabType15 getTabType() {
        return TabType15.INBOX;
    }

    @Override
    public BaseHomeComponent createComponent() {
        InboxTopIconTab generator = new InboxTopIconTab();
        return generator;
    }

    @Override
    public BottomTabProtocol getTabProtocol() {
        return new NotificationTabProtocol();
    }

}
