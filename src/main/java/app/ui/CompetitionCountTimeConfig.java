/*
 * Holds the timing values of one competition: play start, the performing window, the planned ends,
 * the final-call and alarm durations, and the punish times. It derives the remaining play time and
 * the final-call duration from these values and the current clock. The constructor takes a bitmask
 * that forces selected arguments to 0. All fields are public and mutable, and equals, hashCode and
 * toString read them as they stand at each call.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveCoHostTakeTheStageFinalCallDurationSetting;

public final class CompetitionCountTimeConfig {

    /**
     * Because the field is static final, the setting is read once, when the class initializes;
     * later changes to the setting are not seen.
     */
    public static final long finalCallDurationFallback=LiveCoHostTakeTheStageFinalCallDurationSetting.INSTANCE.getValue();
    /**
     * Eight times are -10000 and punishPlannedEndTime is passed as 0. Mask 1536 sets bits 0x200
     * and 0x400; only 0x200 is checked, and it zeroes punishPlannedEndTime, which is 0 already.
     */
    public static final CompetitionCountTimeConfig DEFAULT_CONFIG=new CompetitionCountTimeConfig(BizType3.UNKNOWN,-10000L,-10000L,-10000L,-10000L,-10000L,-10000L,-10000L,-10000L,0L,1536);

    public long playingStartTime;
    public long playingPerformingStartTime;
    public long playingPerformingEndTime;
    public long playingExtraDuration;
    public long playingPlannedEndTime;
    public long playingFinalCallDuration;
    public long alarmClockDuration;
    public long punishStartTime;
    public long punishPlannedEndTime;
    /**
     * The constructor always sets this to 0; only direct field writes change it.
     */
    public long punishDuration;
    public BizType3 compeBizType;

    // Each set bit in mask (0x2 .. 0x200) replaces the matching time argument with 0.
    public CompetitionCountTimeConfig(BizType3 bizType, long playingStartTime, long playingPerformingStartTime,
            long playingPerformingEndTime, long playingExtraDuration, long playingPlannedEndTime, long playingFinalCallDuration,
            long alarmClockDuration, long punishStartTime, long punishPlannedEndTime, int mask) {
        
            // Bits map to arguments in order: 0x2 play start, 0x4 performing start, 0x8 performing
            // end, 0x10 extra duration, 0x20 planned end, 0x40 final call, 0x80 alarm, 0x100
            // punish start, 0x200 punish planned end. Bit 0x1 and bits above 0x200 have no effect.
            // For example, mask 6 zeroes both start arguments.
            long playingStartTime1 = ((mask & 2)!=0 ? 0L : playingStartTime);
            long playingPerformingStartTime1 = ((mask & 4)!=0 ? 0L : playingPerformingStartTime);
            long playingPerformingEndTime1 = ((mask & 8)!=0 ? 0L : playingPerformingEndTime);
            long playingExtraDuration1 = ((mask & 16)!=0 ? 0L : playingExtraDuration);
            long punishStartTime1 = ((mask & 256)!=0 ? 0L : punishStartTime);
            this.compeBizType=bizType;
            this.playingStartTime=playingStartTime1;
            this.playingPerformingStartTime=playingPerformingStartTime1;
            this.playingPerformingEndTime=playingPerformingEndTime1;
            this.playingExtraDuration=playingExtraDuration1;
            this.playingPlannedEndTime=((mask & 32)!=0 ? 0L : playingPlannedEndTime);
            this.playingFinalCallDuration=((mask & 64)!=0 ? 0L : playingFinalCallDuration);
            this.alarmClockDuration=((mask & 128)!=0 ? 0L : alarmClockDuration);
            this.punishStartTime=punishStartTime1;
            this.punishPlannedEndTime=((mask & 512)!=0 ? 0L : punishPlannedEndTime);
            this.punishDuration=0L;
    }

    public final long getRemainingPlayingTime() {
        final long now = ClockUtil2.now();
        // Gives the seconds left in play, minus the extra duration. The clock value is divided by
        // 1000 with truncation; e.g. planned end 1000, now 940500 and extra 10 give 1000 - 940 -
        // 10 = 50. The result can be negative.
        return playingPlannedEndTime-now/1000 -playingExtraDuration;
    }

    public final long getFinalCallDuration() {
        // Gives the seconds from now until the alarm point before the planned end; e.g. 1000 - 30
        // - 950 = 20.
        final long finalCallDurationFromServer = playingPlannedEndTime - alarmClockDuration - TimeUtils5.currentTimeSeconds();
        // Server values below -100 are replaced by the configured fallback duration.
        long finalCallDuration = ((finalCallDurationFromServer < -100L)?finalCallDurationFallback:finalCallDurationFromServer);

        // Logs the chosen, raw and fallback values on every call. A raw value of exactly -100 is
        // kept; only values below it, such as -150, switch to the fallback.
        Logger26.info(TAG,
                StringBuilderUtils.build(StringBuilderUtils.obtain()
                        .append("getTakeTheStageFinalCallDuration")
                        .append(", returnFinalCallDuration=").append(finalCallDuration)
                        .append(" ,finalCallDurationFromServer=").append(finalCallDurationFromServer)
                        .append(", durationFallback=").append(finalCallDurationFallback)
                        .append(", durationFallbackLimit=-100"))
        );
        return finalCallDuration;
    }
    private static final String TAG="CompetitionCountTimeConfig";

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CompetitionCountTimeConfig)) {
            return false;
        }
        CompetitionCountTimeConfig competitionCountTimeConfig = (CompetitionCountTimeConfig) obj;
        // Compares the business type by reference, together with all ten time fields,
        // punishDuration included.
        return this.compeBizType == competitionCountTimeConfig.compeBizType && this.playingStartTime == competitionCountTimeConfig.playingStartTime && this.playingPerformingStartTime == competitionCountTimeConfig.playingPerformingStartTime && this.playingPerformingEndTime == competitionCountTimeConfig.playingPerformingEndTime && this.playingExtraDuration == competitionCountTimeConfig.playingExtraDuration && this.playingPlannedEndTime == competitionCountTimeConfig.playingPlannedEndTime && this.playingFinalCallDuration == competitionCountTimeConfig.playingFinalCallDuration && this.alarmClockDuration == competitionCountTimeConfig.alarmClockDuration && this.punishStartTime == competitionCountTimeConfig.punishStartTime && this.punishPlannedEndTime == competitionCountTimeConfig.punishPlannedEndTime && this.punishDuration == competitionCountTimeConfig.punishDuration;
    }

    @Override
    public final int hashCode() {
        BizType3 bizType = this.compeBizType;
        // Folds the same fields that equals compares, using a multiplier of 31, so equal configs
        // hash alike. It calls hashCode on compeBizType, which therefore must not be null.
        return (((((((((bizType.hashCode() * 31 + ViewUtils5.hashLong(this.playingStartTime)) * 31
                + ViewUtils5.hashLong(this.playingPerformingStartTime)) * 31
                + ViewUtils5.hashLong(this.playingPerformingEndTime)) * 31
                + ViewUtils5.hashLong(this.playingExtraDuration)) * 31
                + ViewUtils5.hashLong(this.playingPlannedEndTime)) * 31
                + ViewUtils5.hashLong(this.playingFinalCallDuration)) * 31
                + ViewUtils5.hashLong(this.alarmClockDuration)) * 31
                + ViewUtils5.hashLong(this.punishStartTime)) * 31
                + ViewUtils5.hashLong(this.punishPlannedEndTime)) * 31
                + ViewUtils5.hashLong(this.punishDuration);
    }

    @Override
    public final String toString() {
        return "CompetitionCountTimeConfig(compeBizType=" + this.compeBizType + ", playingStartTime=" + this.playingStartTime + ", playingPerformingStartTime=" + this.playingPerformingStartTime + ", playingPerformingEndTime=" + this.playingPerformingEndTime + ", playingExtraDuration=" + this.playingExtraDuration + ", playingPlannedEndTime=" + this.playingPlannedEndTime + ", playingFinalCallDuration=" + this.playingFinalCallDuration + ", alarmClockDuration=" + this.alarmClockDuration + ", punishStartTime=" + this.punishStartTime + ", punishPlannedEndTime=" + this.punishPlannedEndTime + ", punishDuration=" + this.punishDuration + ")";
    }
}
