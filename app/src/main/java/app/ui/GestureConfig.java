/*
 * Immutable value object for gesture timing and scale settings: three timeouts, press and move
 * scale factors, an animation duration and a whole-item scaling flag. The masked constructor picks
 * each field from bit flags, and the no-arg constructor passes mask 127 so every preset applies.
 * equals and hashCode cover all seven fields, with floats handled through Float.compare and
 * floatToIntBits, so two configs built from the same mask and factors are equal and hash alike.
 */
package app.ui;

public final class GestureConfig {
    public final long reorderLongPressTimeout;
    public final long staticLongPressTimeout;
    public final long clickTimeout;
    public final float pressScaleFactor;
    public final float moveScaleFactor;
    public final long animationDuration;
    public final boolean scaleEntireItem;

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newStringBuilder();
        sb.append("GestureConfig(reorderLongPressTimeout=").append(this.reorderLongPressTimeout);
        sb.append(", staticLongPressTimeout=").append(this.staticLongPressTimeout);
        sb.append(", clickTimeout=").append(this.clickTimeout);
        sb.append(", pressScaleFactor=").append(this.pressScaleFactor);
        sb.append(", moveScaleFactor=").append(this.moveScaleFactor);
        sb.append(", animationDuration=").append(this.animationDuration);
        sb.append(", scaleEntireItem=").append(this.scaleEntireItem);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }

    // Each set bit of defaultsMask selects the default value of the matching field.
    public GestureConfig(float pressScaleFactor, float moveScaleFactor, int defaultsMask) {
        // The three timeouts take no argument, so a clear bit yields 0 rather than a caller value;
        // mask 5 (bits 1 and 4) gives reorder 150, static 0 and click 150.
        long reorderTimeout = (defaultsMask & 1) != 0 ? 150L : 0L;
        long staticTimeout = (defaultsMask & 2) != 0 ? 500L : 0L;
        // The test is written inverted, but the result is the same as the other bits: set gives
        // 150, clear gives 0.
        long clickTimeout = (defaultsMask & 4) == 0 ? 0L : 150L;
        // Only the two scale factors fall back to the arguments when their bit is clear; mask 0x08
        // with moveScaleFactor 1.5 gives pressScale 0.9 and moveScale 1.5.
        float pressScale = (defaultsMask & 8) != 0 ? 0.9f : pressScaleFactor;
        float moveScale = (defaultsMask & 0x10) != 0 ? 1.2f : moveScaleFactor;
        long animationDuration = (defaultsMask & 0x20) != 0 ? 50L : 0L;
        // This flag has no argument, so a clear 0x40 bit always means false.
        boolean scaleEntireItem = (defaultsMask & 0x40) != 0;
        this.reorderLongPressTimeout = reorderTimeout;
        this.staticLongPressTimeout = staticTimeout;
        this.clickTimeout = clickTimeout;
        this.pressScaleFactor = pressScale;
        this.moveScaleFactor = moveScale;
        this.animationDuration = animationDuration;
        this.scaleEntireItem = scaleEntireItem;
    }

    public GestureConfig() {
        // 127 is 0x7F, with bits 0 through 6 all set, so the 0.0f arguments are ignored; the
        // result is reorder 150, static 500, click 150, press 0.9, move 1.2, animation 50 and
        // scaleEntireItem true.
        this(0.0f, 0.0f, 127);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GestureConfig)) {
            return false;
        }
        GestureConfig gestureConfig = (GestureConfig) obj;
        if (this.reorderLongPressTimeout != gestureConfig.reorderLongPressTimeout) {
            return false;
        }
        if (this.staticLongPressTimeout != gestureConfig.staticLongPressTimeout) {
            return false;
        }
        if (this.clickTimeout != gestureConfig.clickTimeout) {
            return false;
        }
        // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f, which
        // matches floatToIntBits in hashCode.
        if (Float.compare(this.pressScaleFactor, gestureConfig.pressScaleFactor) != 0) {
            return false;
        }
        if (Float.compare(this.moveScaleFactor, gestureConfig.moveScaleFactor) != 0) {
            return false;
        }
        if (this.animationDuration != gestureConfig.animationDuration) {
            return false;
        }
        return this.scaleEntireItem == gestureConfig.scaleEntireItem;
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier fold over all seven fields in declaration order keeps hashCode
        // consistent with equals.
        return (((((((((((HashCodes.hashLong(this.reorderLongPressTimeout) * 31) + HashCodes.hashLong(this.staticLongPressTimeout)) * 31) + HashCodes.hashLong(this.clickTimeout)) * 31) + Float.floatToIntBits(this.pressScaleFactor)) * 31) + Float.floatToIntBits(this.moveScaleFactor)) * 31) + HashCodes.hashLong(this.animationDuration)) * 31) + HashCodes.hashBoolean(this.scaleEntireItem);
    }
}
