/*
 * Contract for invite permission checks, group parameter building and room template creation,
 * exposing GroupConfigHolder.INSTANCE as DEFAULT.
 */
package app.ui;

import android.content.Context;

public interface InviteService {
    GroupConfigHolder DEFAULT = GroupConfigHolder.INSTANCE;

    boolean canInvite(String op, String targetConvId);
    GroupIntegratedParam buildGroupParams(String from, String roomId, boolean showBarWall);
    NewConversationTemplateConfig openRoom(Context context, PublicGroupCreationParam config);
}
