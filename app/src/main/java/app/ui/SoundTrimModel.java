/*
 * Immutable snapshot of five long values for a background track: its full duration, its start and
 * end times, and a clip start and end. Equality, hashing and toString cover all five fields in
 * declaration order. Two snapshots holding the same numbers therefore compare equal and hash
 * alike.
 */
package app.ui;

public final class SoundTrimModel {

    public final long originBgmDuration;

    public final long bgmStartTime;

    public final long bgmEndTime;

    public final long bgmTimeClipStart;

    public final long bgmTimeClipEnd;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SoundTrimModel) {
                SoundTrimModel soundTrimModel = (SoundTrimModel) obj;
                // Fields are compared in declaration order, and the first mismatch falls through
                // to false.
                if (this.originBgmDuration == soundTrimModel.originBgmDuration) {
                    if (this.bgmStartTime == soundTrimModel.bgmStartTime) {
                        if (this.bgmEndTime == soundTrimModel.bgmEndTime) {
                            if (this.bgmTimeClipStart == soundTrimModel.bgmTimeClipStart) {
                                if (this.bgmTimeClipEnd == soundTrimModel.bgmTimeClipEnd) {
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier chain in field order, with each long first reduced to an int by
        // ViewUtils5.hashLong.
        return (((((((ViewUtils5.hashLong(this.originBgmDuration) * 31) + ViewUtils5.hashLong(this.bgmStartTime)) * 31) + ViewUtils5.hashLong(this.bgmEndTime)) * 31) + ViewUtils5.hashLong(this.bgmTimeClipStart)) * 31) + ViewUtils5.hashLong(this.bgmTimeClipEnd);
    }

    @Override
    public final String toString() {
        StringBuilder append = StringBuilderUtils.newBuilder().append("SoundTrimModel(originBgmDuration=").append(this.originBgmDuration).append(", bgmStartTime=").append(this.bgmStartTime).append(", bgmEndTime=").append(this.bgmEndTime).append(", bgmTimeClipStart=").append(this.bgmTimeClipStart).append(", bgmTimeClipEnd=").append(this.bgmTimeClipEnd).append(')');
        return StringBuilderUtils.toText(append);
    }

    /**
     * Arguments map in order: j to originBgmDuration, j2 to bgmStartTime, j3 to bgmEndTime, j4 to
     * bgmTimeClipStart and j5 to bgmTimeClipEnd. No range or ordering checks are applied.
     */
    public SoundTrimModel(long j, long j2, long j3, long j4, long j5) {
        this.originBgmDuration = j;
        this.bgmStartTime = j2;
        this.bgmEndTime = j3;
        this.bgmTimeClipStart = j4;
        this.bgmTimeClipEnd = j5;
    }
}
