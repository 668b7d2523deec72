/*
 * Wire enum adapter decoding an integer into LinkMicOnlineUserState by delegating to its
 * fromValue, so out-of-range numbers give null.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.WireEnum;

public final class LinkMicOnlineUserStateAdapter extends EnumAdapter {
    public LinkMicOnlineUserStateAdapter() {
        super(LinkMicOnlineUserState.class);
    }

    @Override
    public final WireEnum fromValue(int i) {
        return LinkMicOnlineUserState.fromValue(i);
    }
}
