/*
 * Immutable value object carrying one room's low-end-device degradation settings: a global switch
 * for each touch level, a sub switch, baseline and load timestamps, and animation flags.
 * LowerEndDeviceDowngradeHelper reads it from a DataChannel and applies it only when roomId
 * matches the current room and the matching global switch is on. Equality, hashing and the string
 * form each cover all ten fields, so two configs built from the same arguments compare equal and
 * hash alike.
 */
package app.ui;

public final class LowerEndDeviceDowngradeConfig {

    /**
     * Compared with Room.getId() by the helper; a mismatch turns off every delay and animation
     * decision gated by the global switches.
     */
    public final long roomId;

    /**
     * Gate for the short-touch delay and animation disabling; when false, the short-touch delay is
     * zero and animation stays enabled.
     */
    public final boolean globalSwitchForShortTouchDegradation;

    /**
     * Honoured only when the short-touch global switch is on and roomId matches the current room.
     */
    public final boolean disableAnimationForShortTouch;

    /**
     * Zero means no sub switch; a non-zero value equal to the caller's value makes
     * calculateDelayTimeForShortTouch return no delay, and this is checked before the room id or
     * the global switch.
     */
    public final int subSwitchForShortTouchDegradation;

    /**
     * The helper reads only its sign: a negative value makes realLoadTimestampForShortTouch the
     * delay itself, otherwise that field is a SystemClock.elapsedRealtime instant.
     */
    public final long baselineTimestampForShortTouch;

    /**
     * Either the delay itself or the elapsedRealtime instant to load at, depending on the
     * baseline's sign; for example, baseline 0, value 5000 and now 3200 give a delay of 1800.
     */
    public final long realLoadTimestampForShortTouch;

    /**
     * Gate for the mid-touch delay; when false, calculateDelayTimeForMidTouch returns 0.
     */
    public final boolean globalSwitchForMidTouchDegradation;

    public final boolean disableAnimationForPreviewCard;

    /**
     * Same sign rule as the short-touch baseline, applied to realLoadTimestampForMidTouch.
     */
    public final long baselineTimestampForMidTouch;

    /**
     * Delay or elapsedRealtime load instant for mid touch, chosen by the sign of
     * baselineTimestampForMidTouch.
     */
    public final long realLoadTimestampForMidTouch;

    /**
     * The parameters come in a different order from the field declarations: the sub switch and
     * both short-touch timestamps come before disableAnimationForShortTouch, so positional callers
     * must follow this order, not the field order.
     */
    public LowerEndDeviceDowngradeConfig(final long roomId, final boolean globalSwitchForShortTouchDegradation,
                                  final int subSwitchForShortTouchDegradation,
                                  final long baselineTimestampForShortTouch,
                                  final long realLoadTimestampForShortTouch,
                                  final boolean disableAnimationForShortTouch,
                                  final boolean globalSwitchForMidTouchDegradation,
                                  final long baselineTimestampForMidTouch, final long realLoadTimestampForMidTouch,
                                  final boolean disableAnimationForPreviewCard) {
        this.roomId = roomId;
        this.globalSwitchForShortTouchDegradation = globalSwitchForShortTouchDegradation;
        this.subSwitchForShortTouchDegradation = subSwitchForShortTouchDegradation;
        this.baselineTimestampForShortTouch = baselineTimestampForShortTouch;
        this.realLoadTimestampForShortTouch = realLoadTimestampForShortTouch;
        this.disableAnimationForShortTouch = disableAnimationForShortTouch;
        this.globalSwitchForMidTouchDegradation = globalSwitchForMidTouchDegradation;
        this.baselineTimestampForMidTouch = baselineTimestampForMidTouch;
        this.realLoadTimestampForMidTouch = realLoadTimestampForMidTouch;
        this.disableAnimationForPreviewCard = disableAnimationForPreviewCard;
    }

    /**
     * Compares all ten fields by value and returns at the first difference; null and other types
     * are unequal because instanceof fails for them.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LowerEndDeviceDowngradeConfig)) {
            return false;
        }
        LowerEndDeviceDowngradeConfig o = (LowerEndDeviceDowngradeConfig) other;
        if (this.roomId != o.roomId) {
            return false;
        }
        if (this.globalSwitchForShortTouchDegradation != o.globalSwitchForShortTouchDegradation) {
            return false;
        }
        if (this.subSwitchForShortTouchDegradation != o.subSwitchForShortTouchDegradation) {
            return false;
        }
        if (this.baselineTimestampForShortTouch != o.baselineTimestampForShortTouch) {
            return false;
        }
        if (this.realLoadTimestampForShortTouch != o.realLoadTimestampForShortTouch) {
            return false;
        }
        if (this.disableAnimationForShortTouch != o.disableAnimationForShortTouch) {
            return false;
        }
        if (this.globalSwitchForMidTouchDegradation != o.globalSwitchForMidTouchDegradation) {
            return false;
        }
        if (this.baselineTimestampForMidTouch != o.baselineTimestampForMidTouch) {
            return false;
        }
        if (this.realLoadTimestampForMidTouch != o.realLoadTimestampForMidTouch) {
            return false;
        }
        return this.disableAnimationForPreviewCard == o.disableAnimationForPreviewCard;
    }

    /**
     * Folds the fields in constructor-parameter order with a multiply-by-31 chain; the int sub
     * switch is added raw while longs and booleans go through ViewUtils5, so configs that are
     * equal get equal hashes.
     */
    @Override
    public int hashCode() {
        int hashCode = (31 * (ViewUtils5.hashLong(this.roomId)) + ViewUtils5.hashBoolean(this.globalSwitchForShortTouchDegradation));
        hashCode = 31 * hashCode + this.subSwitchForShortTouchDegradation;
        hashCode = 31 * hashCode + ViewUtils5.hashLong(this.baselineTimestampForShortTouch);
        hashCode = 31 * hashCode + ViewUtils5.hashLong(this.realLoadTimestampForShortTouch);
        hashCode = 31 * hashCode + ViewUtils5.hashBoolean(this.disableAnimationForShortTouch);
        hashCode = 31 * hashCode + ViewUtils5.hashBoolean(this.globalSwitchForMidTouchDegradation);
        hashCode = 31 * hashCode + ViewUtils5.hashLong(this.baselineTimestampForMidTouch);
        hashCode = 31 * hashCode + ViewUtils5.hashLong(this.realLoadTimestampForMidTouch);
        return 31 * hashCode + ViewUtils5.hashBoolean(this.disableAnimationForPreviewCard);
    }

    /**
     * Lists the fields in constructor-parameter order, for example
     * LowerEndDeviceDowngradeConfig(roomId=7, globalSwitchForShortTouchDegradation=true, ...).
     */
    @Override
    public String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                .append("LowerEndDeviceDowngradeConfig(roomId=")
                .append(this.roomId)
                .append(", globalSwitchForShortTouchDegradation=")
                .append(this.globalSwitchForShortTouchDegradation)
                .append(", subSwitchForShortTouchDegradation=")
                .append(this.subSwitchForShortTouchDegradation)
                .append(", baselineTimestampForShortTouch=")
                .append(this.baselineTimestampForShortTouch)
                .append(", realLoadTimestampForShortTouch=")
                .append(this.realLoadTimestampForShortTouch)
                .append(", disableAnimationForShortTouch=")
                .append(this.disableAnimationForShortTouch)
                .append(", globalSwitchForMidTouchDegradation=")
                .append(this.globalSwitchForMidTouchDegradation)
                .append(", baselineTimestampForMidTouch=")
                .append(this.baselineTimestampForMidTouch)
                .append(", realLoadTimestampForMidTouch=")
                .append(this.realLoadTimestampForMidTouch)
                .append(", disableAnimationForPreviewCard=")
                .append(this.disableAnimationForPreviewCard)
                .append(')'));
    }

}
