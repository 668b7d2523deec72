/*
 * Mutable holder whose list starts empty so that decode can append to it; build has no
 * required-field check.
 */
package app.ui;

import com.squareup.wire.internal.Internal;

import com.squareup.wire.Message;

import java.util.List;

public final class LinkedUserListBuilder extends Message.Builder<LinkedUserList, LinkedUserListBuilder> {
    public List<LinkMicLinkUser2> linked_list = Internal.newMutableList();

    @Override
    public LinkedUserList build() {
        return new LinkedUserList(this.linked_list, buildUnknownFields());
    }
}
