package com.bytedance.android.livesdk.event;

import com.bytedance.android.live.base.model.user.User;

/**
 * Asks the live room, through the event bus, to open a user's profile card: the user (or only the
 * id), where the click came from, and what the card may offer.
 */
public class UserProfileEvent {
    public long userId;
    public User user;
    public String mSource;
    public String mReportType;
    public String clickModule;
    public String mClickUserPosition;
    public String cardEnterFrom;
    public String mShowEntrance;
    public String mEventPage;
    public String content;
    public long msgId;
    public boolean linkInRoomEnable;
    public boolean coHostEnable;
    public boolean currentHasMultiCoHostPermission;
    public boolean enigmaOutside;
    public int multiGuestLinkmicAudienceNoticeType;

    public UserProfileEvent(long userId) {
        this.userId = userId;
    }

    public UserProfileEvent(long userId, String source) {
        this(userId);
        this.mSource = source;
    }

    public UserProfileEvent(User user) {
        this(user != null ? user.getId() : 0L);
        this.user = user;
    }

    public UserProfileEvent(User user, String source) {
        this(user);
        this.mSource = source;
    }

    public void setEnigmaOutside(boolean enigmaOutside) {
        this.enigmaOutside = enigmaOutside;
    }

    public void setMultiGuestLinkmicAudienceNoticeType(int type) {
        this.multiGuestLinkmicAudienceNoticeType = type;
    }
}
