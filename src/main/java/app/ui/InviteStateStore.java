/*
 * Channel service contract that tracks invite and guest state for users identified by string ids.
 * It covers invite counts and guest counts, auto-invite counts, invited ids, per-user invite
 * permission and auto-invite flags, and listener registration. Both count maps are exposed as maps
 * keyed by String.
 */
package app.ui;

import java.util.Map;
import java.util.Set;

public interface InviteStateStore extends ChannelService {
    void addInviteListener(StateCallback4 listener);

    int getAutoInviteCount(String followType);

    MonitoringLevel getLinkInfo(String interactId);

    int getGuestState(String userId);

    Map<String, Integer> getGuestCountMap();

    int getInviteCount(String str);

    Map<String, Integer> getInviteCountMap();

    boolean isInviteAllowed(String userId);

    void putInviteCount(int count, String str);

    void remove(String userId);

    void removeInviteListener(StateCallback4 listener);

    void setGuestCount(int count, String str);

    void setInviteCount(int count, String str);

    void setInvitedIds(Set<String> invitedIds);

    boolean isAutoInvited(String userId);

    boolean isInvited(String userId);

    void setGuestState(int state, String userId);

    void updateAutoInvite(int count, String str);

    void updateInviteStatus(String userId, boolean isInviteAllowed, boolean autoInvite);
}
