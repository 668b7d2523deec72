/*
 * Holds two lists of long ids, each starting empty and mutable so the adapter's decode can append
 * one element per matching tag.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;

public final class GroupIdLists extends Message<GroupIdLists, GroupIdListsBuilder> {
    public static final ProtoAdapter<GroupIdLists> ADAPTER = new GroupIdListsAdapter();
    public List<Long> GroupdIdList0;
    public List<Long> GroupdIdList1;

    public GroupIdLists() {
        super(ADAPTER, ByteString.EMPTY);
        // Both lists start empty, which lets decode call add directly.
        this.GroupdIdList0 = ListUtils15.newMutableList();
        this.GroupdIdList1 = ListUtils15.newMutableList();
    }

    @Override
    public final GroupIdListsBuilder newBuilder() {
        return null;
    }
}
