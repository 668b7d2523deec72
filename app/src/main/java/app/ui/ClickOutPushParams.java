/*
 * Immutable pair of a push-click timestamp and a cold-boot flag; both fields are final and set
 * only by the constructor, and copy, equals, hashCode and toString all work from exactly these two
 * fields, so it can be compared, hashed and serialized by value.
 */
package app.ui;

import java.io.Serializable;

public final class ClickOutPushParams implements Serializable {

    public final long clickPushTime;

    public final boolean fromColdBoot;

    /**
     * Returns a new instance built from the given values; the receiver is left untouched because
     * its fields are final.
     */
    public final ClickOutPushParams copy(long j, boolean z) {
        return new ClickOutPushParams(j, z);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClickOutPushParams)) {
            return false;
        }
        ClickOutPushParams clickOutPushParams = (ClickOutPushParams) obj;
        // Equal only when both the timestamp and the cold-boot flag match; a different type or
        // null fails the instanceof test and gives false.
        return this.clickPushTime == clickOutPushParams.clickPushTime && this.fromColdBoot == clickOutPushParams.fromColdBoot;
    }

    public final int hashCode() {
        // Multiplies the timestamp hash by 31 and adds the flag hash, so it uses the same two
        // fields as equals.
        return (ViewUtils5.hashLong(this.clickPushTime) * 31) + ViewUtils5.hashBoolean(this.fromColdBoot);
    }

    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("ClickOutPushParams(clickPushTime=").append(this.clickPushTime).append(", isFromColdBoot=").append(this.fromColdBoot).append(')'));
    }

    public ClickOutPushParams(long clickPushTime, boolean fromColdBoot) {
        this.clickPushTime = clickPushTime;
        this.fromColdBoot = fromColdBoot;
    }

    public final long getClickPushTime() {
        return this.clickPushTime;
    }

    public final boolean isFromColdBoot() {
        return this.fromColdBoot;
    }
}
