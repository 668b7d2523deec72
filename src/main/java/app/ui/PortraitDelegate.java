/*
 * Implements KeyValueStore8 as a singleton backed by the user portrait API's provider, which is
 * fetched again on every call.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.userportrait.api.service.IMUserPortraitApi;

public final class PortraitDelegate implements KeyValueStore8 {

    public static final PortraitDelegate INSTANCE = new PortraitDelegate();

    public static final ChatQueryProvider getPortraitApi() {
        IMUserPortraitApi.Companion.getClass();
        return UserPortraitApiHolder.getApi().getProvider();
    }

    @Override
    public final boolean isRecentlyActive() {
        // Both activity checks query from the current snapshot and differ only in the first bound,
        // 12 here against 9 below.
        return getPortraitApi().queryActivity(getPortraitApi().getNowSnapshot(), 12L, 14L).hasResult();
    }

    @Override
    public final int lookupPosition(String str) {
        // Reads a Long stored under "dm_conversation_count_last_login_" plus the argument, so "x"
        // gives "dm_conversation_count_last_login_x". A missing value returns -1; otherwise the
        // value is narrowed to int.
        Long l = (Long) getPortraitApi().getStore(ConversationKeys2.buildKey("dm_conversation_count_last_login", str)).getValue();
        if (l != null) {
            return (int) l.longValue();
        } else {
            return -1;
        }
    }

    @Override
    public final boolean hasActivityInLastDays() {
        return getPortraitApi().queryActivity(getPortraitApi().getNowSnapshot(), 9L, 14L).hasResult();
    }

    @Override
    public final void setSlot(int conversationId, String source) {
        // Writes to the same key that lookupPosition reads, widening the int to long.
        getPortraitApi().getStore(ConversationKeys2.buildKey("dm_conversation_count_last_login", source)).setValue((long) conversationId);
    }
}
