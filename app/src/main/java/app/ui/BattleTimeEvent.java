/*
 * Immutable value that pairs a left time with an extra time, both as longs, and compares, hashes
 * and prints them by value. withLeftTime builds a changed copy, because neither field can be
 * reassigned.
 */
package app.ui;

public final class BattleTimeEvent {

    public final long leftTime;

    public final long extraTime;

    public BattleTimeEvent(long leftTime, long extraTime) {
        this.leftTime = leftTime;
        this.extraTime = extraTime;
    }

    /**
     * Keeps the source event's extra time and replaces only the left time; for example, event (5,
     * 2) with leftTime 9 gives a new event (9, 2).
     */
    public static BattleTimeEvent withLeftTime(BattleTimeEvent event, long leftTime) {
        return new BattleTimeEvent(leftTime, event.extraTime);
    }

    public BattleTimeEvent() {
        this(0);
    }

    /**
     * The int argument is ignored and both times start at zero; the no-argument constructor
     * reaches this through this(0).
     */
    public BattleTimeEvent(int ignored) {
        this(0L, 0L);
    }

    @Override
    public final int hashCode() {
        // Hash is hashLong(left) * 31 + hashLong(extra), built from the same two fields that
        // equals compares, so equal events hash alike.
        return ViewUtils5.hashLong(this.leftTime) * 31
                + ViewUtils5.hashLong(this.extraTime);
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("LeftTimeData(leftTime=");
        sb.append(this.leftTime);
        sb.append(", extraTime=");
        sb.append(this.extraTime);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BattleTimeEvent)) {
            return false;
        }
        BattleTimeEvent that = (BattleTimeEvent) other;
        if (this.leftTime != that.leftTime) {
            return false;
        }
        return this.extraTime == that.extraTime;
    }
}
