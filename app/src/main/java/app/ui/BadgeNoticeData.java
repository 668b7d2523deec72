/*
 * Immutable pair of an icon id and a level id, equal only when both ids match.
 */
package app.ui;

public final class BadgeNoticeData {
    public final int iconId;
    public final int levelId;

    public BadgeNoticeData(int iconId, int levelId) {
        this.iconId = iconId;
        this.levelId = levelId;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof BadgeNoticeData)) return false;
        BadgeNoticeData other = (BadgeNoticeData) object;
        if (iconId != other.iconId) return false;
        if (levelId != other.levelId) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes the ids as 31 * iconId + levelId with int wraparound; for example (1, 0) and (0,
        // 31) both hash to 31 yet are unequal, which hashing allows.
        return (31 * iconId) + levelId;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("BadgeNoticeData(iconId=").append(iconId).append(", levelId=").append(levelId).append(')'));
    }
}
