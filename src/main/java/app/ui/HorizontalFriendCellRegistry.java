/*
 * A singleton cell provider that registers a single cell class, the horizontal friend cell, and
 * builds a new array on every call.
 */
package app.ui;

import com.bytedance.ies.powerlist.PowerCell;
import com.ss.android.ugc.aweme.im.chatlist.impl.skylight.InboxHorizontalFriendCell;

public final class HorizontalFriendCellRegistry implements CellClassProvider {
    public static final HorizontalFriendCellRegistry INSTANCE = new HorizontalFriendCellRegistry();

    @Override
    public Class<? extends PowerCell<? extends DiffItem>>[] getCellClasses() {
        return new Class[]{InboxHorizontalFriendCell.class};
    }
}
