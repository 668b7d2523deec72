/*
 * Immutable value object holding four recording parameters: a float bitrate plus int quality,
 * bitrate mode and hardware profile level. Every constructor funnels into the four-argument one,
 * and the no-argument and int forms fill in 2.25f, 18, 1, 1. equals, hashCode and toString all
 * read the same four fields, so two settings with equal values compare equal and hash alike.
 */
package app.ui;

public final class RecordControlSetting {

    public final float recordBitrate;

    public final int recordQuality;

    public final int bitrateMode;

    public final int hardwareProfileLevel;

    public RecordControlSetting() {
        // Goes through the int constructor with 0, so the no-argument form also yields 2.25f, 18,
        // 1, 1.
        this(0);
    }

    public RecordControlSetting(float recordBitrate, int recordQuality, int bitrateMode,
            int hardwareProfileLevel) {
        this.recordQuality = recordQuality;
        this.recordBitrate = recordBitrate;
        this.bitrateMode = bitrateMode;
        this.hardwareProfileLevel = hardwareProfileLevel;
    }

    // Uses the default settings; the argument is ignored.
    public RecordControlSetting(int mask) {
        this(2.25f,
                18,
                1,
                1);
    }

    @Override public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RecordControlSetting)) return false;
        RecordControlSetting that = (RecordControlSetting) other;

        if (recordQuality != that.recordQuality) return false;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which agrees
        // with the floatToIntBits used in hashCode.
        if (Float.compare(recordBitrate, that.recordBitrate) != 0) return false;
        if (bitrateMode != that.bitrateMode) return false;
        return hardwareProfileLevel == that.hardwareProfileLevel;
    }

    @Override public int hashCode() {
        int result = recordQuality;
        result = 31 * result + Float.floatToIntBits(recordBitrate);
        result = 31 * result + bitrateMode;
        result = 31 * result + hardwareProfileLevel;
        return result;
    }

    @Override public String toString() {
        return StringBuilderUtils.release(StringBuilderUtils.acquire()
                .append("RecordControlSetting(recordQuality=").append(recordQuality)
                .append(", recordBitrate=").append(recordBitrate)
                .append(", bitrateMode=").append(bitrateMode)
                .append(", hardwareProfileLevel=").append(hardwareProfileLevel)
                .append(')'));
    }
}
