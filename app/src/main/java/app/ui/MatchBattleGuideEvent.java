/*
 * Immutable event holding one int noticeType; two events are equal exactly when their notice types
 * match.
 */
package app.ui;

public final class MatchBattleGuideEvent {
    public final int noticeType;

    public MatchBattleGuideEvent(int noticeType) {
        this.noticeType = noticeType;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof MatchBattleGuideEvent)) return false;
        MatchBattleGuideEvent other = (MatchBattleGuideEvent) object;
        if (noticeType != other.noticeType) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Returns noticeType unchanged, so equal events always share a hash and distinct types
        // never collide.
        return noticeType;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("MatchBattleGuideEvent(noticeType=").append(noticeType).append(')'));
    }
}
