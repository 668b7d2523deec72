/*
 * Implements InviteService by forwarding each call, with its arguments unchanged, to the matching
 * GroupCreationHelper static method. It adds no state, validation or error handling of its own.
 */
package app.ui;

import android.content.Context;

public final class InviteServiceImpl implements InviteService {

    @Override
    public NewConversationTemplateConfig openRoom(
            final Context ctx,
            final PublicGroupCreationParam param
    ) {
        return GroupCreationHelper.createTemplateConfig(ctx, param);
    }

    @Override
    public boolean canInvite(final String roomId, final String convId) {
        return GroupCreationHelper.checkInvitePermission(roomId, convId);
    }

    @Override
    public GroupIntegratedParam buildGroupParams(final String roomId, final String requestId, final boolean z) {
        return GroupCreationHelper.buildCreateGroupRequest(roomId, requestId, z);
    }
}
