/*
 * Mutable builder whose build turns the public id and the collected unknown fields into a
 * GroupChannelIdRequest.
 */
package app.ui;

import com.squareup.wire.Message;

public final class GroupChannelIdRequestBuilder extends Message.Builder<GroupChannelIdRequest, GroupChannelIdRequestBuilder> {
    public Long group_channel_id;

    @Override
    public final GroupChannelIdRequest build() {
        Long value = this.group_channel_id;
        if (value == null) {
            EmptyListHolder.missingRequiredField(value, "group_channel_id");
            // Runs only if the helper returns; throw null raises a NullPointerException, so build
            // never yields a null id.
            throw null;
        }
        return new GroupChannelIdRequest(this.group_channel_id, buildUnknownFields());
    }
}
