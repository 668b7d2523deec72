/*
 * Immutable value pairing a uid with a countdown, compared and hashed on both longs so it can
 * serve as a map key or be deduplicated.
 */
package app.ui;

public final class CoHostBattleCountdownData {
   public final long uid;

   public final long countdown;

   public CoHostBattleCountdownData(long uid, long countdown) {
        this.uid = uid;
        this.countdown = countdown;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CoHostBattleCountdownData)) return false;
        CoHostBattleCountdownData that = (CoHostBattleCountdownData) other;
        return this.uid == that.uid && this.countdown == that.countdown;
    }

    @Override
    public final int hashCode() {
        // Example: uid 1 and countdown 2 hash to 1 * 31 + 2 = 33.
        int result = Long.hashCode(this.uid);
        result = result * 31 + Long.hashCode(this.countdown);
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // Log output uses the QuickCoHostBattleCountDownData label, not the class name.
        sb.append("QuickCoHostBattleCountDownData(uid=");
        sb.append(this.uid);
        sb.append(", countdown=");
        sb.append(this.countdown);
        sb.append(')');
        return sb.toString();
    }
}
