/*
 * Immutable value holding vertical and horizontal scroll pixels, a device id and an uptime in
 * milliseconds, compared field by field in equals and combined in that same field order by
 * hashCode.
 */
package app.ui;

public final class RotaryScrollEvent {
    public final int deviceId;
    public final float horizontalScrollPixels;
    public final long uptimeMillis;
    public final float verticalScrollPixels;

    /**
     * Arguments come as vertical, horizontal, deviceId, uptimeMillis, which is not the field
     * declaration order, so callers must pass deviceId before uptimeMillis.
     */
    public RotaryScrollEvent(float verticalScrollPixels, float horizontalScrollPixels, int deviceId, long uptimeMillis) {
        this.verticalScrollPixels = verticalScrollPixels;
        this.horizontalScrollPixels = horizontalScrollPixels;
        this.uptimeMillis = uptimeMillis;
        this.deviceId = deviceId;
    }

    @Override
    public boolean equals(Object obj) {
        // There is no identity shortcut; null or any other type returns false.
        if (!(obj instanceof RotaryScrollEvent)) {
            return false;
        }
        RotaryScrollEvent rotaryScrollEvent = (RotaryScrollEvent) obj;
        return rotaryScrollEvent.verticalScrollPixels == this.verticalScrollPixels && rotaryScrollEvent.horizontalScrollPixels == this.horizontalScrollPixels && rotaryScrollEvent.uptimeMillis == this.uptimeMillis && rotaryScrollEvent.deviceId == this.deviceId;
    }

    @Override
    public int hashCode() {
        // A 31-multiplier chain: with both pixel values 0.0f (bit pattern 0) the result reduces to
        // hashLong(uptimeMillis) * 31 + deviceId.
        return (((((Float.floatToIntBits(this.verticalScrollPixels) * 31) + Float.floatToIntBits(this.horizontalScrollPixels)) * 31) + HashUtils.hashLong(this.uptimeMillis)) * 31) + this.deviceId;
    }

    @Override
    public String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.obtain().append("RotaryScrollEvent(verticalScrollPixels=").append(this.verticalScrollPixels)
                .append(",horizontalScrollPixels=").append(this.horizontalScrollPixels).append(",uptimeMillis=").append(this.uptimeMillis)
                .append(",deviceId=").append(this.deviceId).append(')'));
    }
}
