/*
 * Translates an anchor panel's three request settings (friends, followers, others) into one
 * RequestPermission constant, reading the integer 4 as Off and 3 as On for each group. Null
 * settings, or any combination containing another value, give None.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.model.multilive.MultiLiveAnchorPanelSettings;

public final class AnchorPermissionMapper {
    
    public static final int DEFAULT_VALUE = 0;
    
    /**
     * Checks the eight On/Off combinations one at a time and returns on the first full match; for
     * example friends 3, followers 4, others 3 returns FriendsOnFollowersOffOthersOn, while
     * friends 3, followers 5, others 3 matches nothing and returns None.
     */
    public static RequestPermission mapPermission(MultiLiveAnchorPanelSettings settings) {
        if (settings != null
                && settings.allowRequestFromFriends == 4
                && settings.allowRequestFromFollowers == 4
                && settings.allowRequestFromOthers == 4) {
            return RequestPermission.FriendsOffFollowersOffOthersOff;
        }
        
        // A null settings object leaves linkedNone false, so the else branch returns None before
        // any field is read; when friends is 4, the Off-Off-On case is tried here first.
        boolean linkedNone = (settings != null && settings.allowRequestFromFriends == 4);
        if (linkedNone) {
            if (settings == null) {
                return RequestPermission.None;
            }
            if (settings.allowRequestFromFollowers == 4 && settings.allowRequestFromOthers == 3) {
                return RequestPermission.FriendsOffFollowersOffOthersOn;
            }
        } else {
            if (settings == null) {
                return RequestPermission.None;
            }
        }
        
        if (settings.allowRequestFromFriends == 4
                && settings.allowRequestFromFollowers == 3
                && settings.allowRequestFromOthers == 4) {
            return RequestPermission.FriendsOffFollowersOnOthersOff;
        }
        
        if (settings.allowRequestFromFriends == 4
                && settings.allowRequestFromFollowers == 3
                && settings.allowRequestFromOthers == 3) {
            return RequestPermission.FriendsOffFollowersOnOthersOn;
        }
        
        if (settings.allowRequestFromFriends == 3
                && settings.allowRequestFromFollowers == 4
                && settings.allowRequestFromOthers == 4) {
            return RequestPermission.FriendsOnFollowersOffOthersOff;
        }
        
        if (settings.allowRequestFromFriends == 3
                && settings.allowRequestFromFollowers == 4
                && settings.allowRequestFromOthers == 3) {
            return RequestPermission.FriendsOnFollowersOffOthersOn;
        }
        
        if (settings.allowRequestFromFriends == 3
                && settings.allowRequestFromFollowers == 3
                && settings.allowRequestFromOthers == 4) {
            return RequestPermission.FriendsOnFollowersOnOthersOff;
        }
        
        if (settings.allowRequestFromFriends == 3
                && settings.allowRequestFromFollowers == 3
                && settings.allowRequestFromOthers == 3) {
            return RequestPermission.FriendsOnFollowersOnOthersOn;
        }
        
        // Reached when any of the three fields holds a value other than 3 or 4.
        return RequestPermission.None;
    }
}
