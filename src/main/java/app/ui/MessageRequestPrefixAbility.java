/*
 * SafActivity ability bound to a MessageRequestActivity and registered under the tag
 * IMMessageRequestPrefixId. It always reports itself as supported and enabled, because both checks
 * return true unconditionally.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.chatlist.impl.feature.messagerequest.ui.MessageRequestActivity;

public final class MessageRequestPrefixAbility extends SafActivity {
    @Override // app.ui.SafActivity
    public final boolean isSupported() {
        return true;
    }

    @Override // app.ui.SafActivity
    public final String getTag() {
        return "IMMessageRequestPrefixId";
    }

    @Override // app.ui.SafActivity
    public final boolean isEnabled() {
        return true;
    }

    public MessageRequestPrefixAbility(MessageRequestActivity messageRequestActivity) {
        super(messageRequestActivity);
    }
}
