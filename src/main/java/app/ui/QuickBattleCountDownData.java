/*
 * Immutable value holding a user id, a countdown and a BattleSource, with equality and hashing
 * over all three fields.
 */
package app.ui;

public final class QuickBattleCountDownData {

    public final long uid;

    public final long countdown;

    public final BattleSource source;

    public QuickBattleCountDownData(long uid, long countdown, BattleSource source) {
        this.uid = uid;
        this.countdown = countdown;
        this.source = source;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof QuickBattleCountDownData)) {
            return false;
        } else {
            QuickBattleCountDownData us = (QuickBattleCountDownData) obj;

            if (uid != us.uid) {
                return false;
            }
            if (countdown != us.countdown) {
                return false;
            }
            // source is compared with ==, so two distinct source objects make the results unequal
            // even when uid and countdown match.
            return source == us.source;
        }
    }

    public int hashCode() {
        // Combines the fields as (h(uid) * 31 + h(countdown)) * 31 + source hash, which agrees
        // with equals because equal objects share the same source instance. source is dereferenced
        // here, so hashing needs it non-null.
        return (ViewUtils5.hashLong(uid) * 31 + ViewUtils5.hashLong(countdown)) * 31 + source.hashCode();
    }

    public String toString() {
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append("QuickBattleCountDownData(uid=");
        builder.append(uid);
        builder.append(", countdown=");
        builder.append(countdown);
        builder.append(", source=");
        builder.append(source);
        builder.append(')');
        return StringBuilderUtils.buildString(builder);
    }
}
