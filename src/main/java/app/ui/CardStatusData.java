/*
 * Pairs a card status with the wall-clock time in milliseconds at which the record was created,
 * plus a separately updated last-update time.
 */
package app.ui;

public final class CardStatusData {

    public final CardStatus3 status;
    public final long startTime;
    /**
     * Stays 0 until refreshLastUpdateTime is called, and is left out of equals, hashCode and
     * toString.
     */
    public long lastUpdateTime;

    public CardStatusData(CardStatus3 status) {
        long currentTime = System.currentTimeMillis();
        this.status = status;
        this.startTime = currentTime;
    }

    public final void refreshLastUpdateTime() {
        this.lastUpdateTime = System.currentTimeMillis();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;

        if (!(other instanceof CardStatusData)) return false;

        // Statuses are compared by reference, so two records match only when they hold the same
        // status object and were created in the same millisecond.
        if (status != ((CardStatusData) other).status) return false;

        return startTime == ((CardStatusData) other).startTime;
    }

    @Override
    public final int hashCode() {
        return status.hashCode() * 31 + ViewUtils5.hashLong(startTime);
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder().append("CardStatusData(status=").append(status).append(
                ", startTime=").append(startTime).append(')');
        return StringBuilderUtils.build(sb);
    }
}
