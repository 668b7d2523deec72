/*
 * Every field is final, so changes go through copy, which builds a new instance. equals, hashCode
 * and toString each cover all ten fields, so two states with the same values compare equal.
 */
package app.ui;

/**
 * Immutable state of the picture-in-picture player: visibility flags, close type
 * and surface readiness.
 */
public final class PlayerState6 implements ViewState {
    public final BackMode closeType;
    public final boolean error;
    public final boolean hideToSide;
    public final boolean loading;
    public final boolean maskShow;
    public final boolean mute;
    public final boolean playing;
    public final boolean stopped;
    public final boolean surfaceReady;
    public final boolean widgetShow;

    public PlayerState6() {
        // Mask 1023 sets every default bit, giving maskShow false, playing true, stopped false,
        // loading false and mute false.
        this(false, false, false, false, false, 1023);
    }

    public PlayerState6(boolean z, boolean z2, boolean z3, boolean z4, boolean z5,
                          boolean z6, boolean z7, BackMode backMode, boolean z8, boolean z9) {
        this.widgetShow = z;
        this.maskShow = z2;
        this.playing = z3;
        this.stopped = z4;
        this.loading = z5;
        this.error = z6;
        this.mute = z7;
        this.closeType = backMode;
        this.surfaceReady = z8;
        this.hideToSide = z9;
    }

    /**
     * widgetShow, error, surfaceReady and hideToSide are always false and closeType is null here.
     * Bits 2, 4, 8, 16 and 64 replace maskShow, playing, stopped, loading and mute with defaults;
     * a clear bit keeps the passed value.
     */
    public PlayerState6(boolean z, boolean z2, boolean z3, boolean z4, boolean z5, int i) {
        this(false, (i & 2) != 0 ? false : z, (i & 4) != 0 ? true : z2,
            (i & 8) != 0 ? false : z3, (i & 16) != 0 ? false : z4,
            false, (i & 64) != 0 ? false : z5, null, false, false);
    }

    /**
     * A set bit in i keeps the old field and a clear bit takes the new argument. Bits 1 through
     * 512 map to the fields in declaration order. Example: i = 1021 (bit 2 cleared) with z2 true
     * changes only maskShow.
     */
    public static PlayerState6 copy(PlayerState6 playerState6, boolean z, boolean z2, boolean z3,
                                     boolean z4, boolean z5, boolean z6, boolean z7, BackMode backMode,
                                     boolean z8, boolean z9, int i) {
        boolean z10 = (i & 1) != 0 ? playerState6.widgetShow : z;
        boolean z11 = (i & 2) != 0 ? playerState6.maskShow : z2;
        boolean z12 = (i & 4) != 0 ? playerState6.playing : z3;
        boolean z13 = (i & 8) != 0 ? playerState6.stopped : z4;
        boolean z14 = (i & 16) != 0 ? playerState6.loading : z5;
        boolean z15 = (i & 32) != 0 ? playerState6.error : z6;
        boolean z16 = (i & 64) != 0 ? playerState6.mute : z7;
        BackMode backMode2 = (i & 128) != 0 ? playerState6.closeType : backMode;
        boolean z17 = (i & 256) != 0 ? playerState6.surfaceReady : z8;
        boolean z18 = (i & 512) != 0 ? playerState6.hideToSide : z9;
        playerState6.getClass();
        return new PlayerState6(z10, z11, z12, z13, z14, z15, z16, backMode2, z17, z18);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlayerState6)) {
            return false;
        }
        PlayerState6 playerState6 = (PlayerState6) obj;
        // closeType is compared with ==, so two states match only when they hold the same BackMode
        // reference.
        return this.widgetShow == playerState6.widgetShow
            && this.maskShow == playerState6.maskShow
            && this.playing == playerState6.playing
            && this.stopped == playerState6.stopped
            && this.loading == playerState6.loading
            && this.error == playerState6.error
            && this.mute == playerState6.mute
            && this.closeType == playerState6.closeType
            && this.surfaceReady == playerState6.surfaceReady
            && this.hideToSide == playerState6.hideToSide;
    }

    @Override
    public int hashCode() {
        // A 31-based rolling hash over the fields in equals order, with a null closeType
        // contributing 0. It must cover the same fields as equals.
        int hash = ((((((ViewUtils5.hashBoolean(this.widgetShow) * 31 + ViewUtils5.hashBoolean(this.maskShow)) * 31
            + ViewUtils5.hashBoolean(this.playing)) * 31 + ViewUtils5.hashBoolean(this.stopped)) * 31
            + ViewUtils5.hashBoolean(this.loading)) * 31 + ViewUtils5.hashBoolean(this.error)) * 31
            + ViewUtils5.hashBoolean(this.mute)) * 31;
        BackMode backMode = this.closeType;
        return ((hash + (backMode == null ? 0 : backMode.hashCode())) * 31 + ViewUtils5.hashBoolean(this.surfaceReady)) * 31
            + ViewUtils5.hashBoolean(this.hideToSide);
    }

    @Override
    public String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        // The labels use is-prefixed names instead of the field names.
        sb.append("State(");
        sb.append("isWidgetShow=");
        sb.append(this.widgetShow);
        sb.append(", isMaskShow=");
        sb.append(this.maskShow);
        sb.append(", isPlaying=");
        sb.append(this.playing);
        sb.append(", isStopped=");
        sb.append(this.stopped);
        sb.append(", isLoading=");
        sb.append(this.loading);
        sb.append(", isError=");
        sb.append(this.error);
        sb.append(", isMute=");
        sb.append(this.mute);
        sb.append(", closeType=");
        sb.append(this.closeType);
        sb.append(", isSurfaceReady=");
        sb.append(this.surfaceReady);
        sb.append(", isHideToSide=");
        sb.append(this.hideToSide);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }
}
