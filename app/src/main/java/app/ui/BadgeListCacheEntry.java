/*
 * Holds one user's badge list under a cache key, with access bookkeeping, and formats all of it
 * for logging. The constructor stamps lastAccess with the current wall-clock time. disposed and
 * lastAccess are volatile so writes from one thread are seen by others, while the user, key and
 * list references never change.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.BadgeStruct;

import java.util.List;

public final class BadgeListCacheEntry {

    public final List<BadgeStruct> badges;

    public final String cacheKey;

    public volatile boolean disposed;

    public volatile long lastAccess;

    public final long userId;

    @Override
    public final String toString() {
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append("BadgeListCacheEntry(");
        builder.append("userId=");
        builder.append(this.userId);
        builder.append(", cacheKey=");
        builder.append(this.cacheKey);
        builder.append(", badgeCount=");
        // The constructor stores the list as given without a null check, so a null list makes
        // toString throw here.
        builder.append(this.badges.size());
        builder.append(", lastAccess=");
        builder.append(this.lastAccess);
        builder.append(", isDisposed=");
        builder.append(this.disposed);
        builder.append(')');
        return StringBuilderUtils.release(builder);
    }

    public BadgeListCacheEntry(long userId, String cacheKey, List badges) {
        long now = System.currentTimeMillis();
        this.userId = userId;
        this.cacheKey = cacheKey;
        this.badges = badges;
        this.lastAccess = now;
    }
}
