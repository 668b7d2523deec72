/*
 * Matches an Avatar whose avatarId equals the id captured at construction; AvatarRemoveConsumer
 * passes it to removeIf to drop one avatar from a cached list.
 */
package app.ui;

import java.util.function.Predicate;

import webcast.data.multi_guest_social_data.Avatar;

public final class AvatarIdPredicate<T> implements Predicate {
    public final long avatarId;

    public AvatarIdPredicate(long avatarId) {
        this.avatarId = avatarId;
    }

    @Override
    public final boolean test(Object obj) {
        return ((Avatar) obj).avatarId == avatarId;
    }
}
