/*
 * Contract for reading link users as online, pending, mic or full lists, an audience controller,
 * and a user's rank.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser;

import java.util.List;

public interface LinkUserProvider {
    List<LinkUser> getOnlineUsers();

    List<LinkUser> getPendingUsers();

    LinkRoomController getAudienceList();

    List<LinkUser> getAllUsers();

    List<LinkUser> getMicUsers();

    int getUserRank(LinkUser user);
}
