/*
 * Match participant whose identity is its userId alone: equals, hashCode and toString read only
 * that field, so avatar, nickname, score, rank and the other mutable fields can change while the
 * object sits in a hash set or map without breaking lookups.
 */
package app.ui;

import com.bytedance.android.live.base.model.ImageModel;

public final class LiveMatchUser {
    public ImageModel avatar;
    public long joinTime;
    public long lastActiveTime;
    public String nickname;
    public long rank;
    public long score;
    public long seatIndex;
    public final long userId;

    public LiveMatchUser(long j) {
        this.userId = j;
    }

    @Override
    public final int hashCode() {
        return HashUtilsLong.hashLong(this.userId);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LiveMatchUser)) {
            return false;
        }
        if (this.userId != ((LiveMatchUser) obj).userId) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("LiveMatchUser(userId=");
        sb.append(this.userId);
        sb.append(')');
        return sb.toString();
    }
}
