/*
 * An immutable value that holds the intro background's player state, a play-finish flag and a mask
 * height mode. It defines value-based equals, hashCode and toString. copy$default builds a new
 * instance and keeps each source field whose bit is set in the mask.
 */
package app.ui;

public final class IntroBackgroundState {
    public final int bottomBgMaskHeightMode;
    public final boolean playFinishEnable;
    public final IntroPlayerState playerState;

    public IntroBackgroundState(IntroPlayerState introPlayerState, boolean z, int i) {
        this.playerState = introPlayerState;
        this.playFinishEnable = z;
        this.bottomBgMaskHeightMode = i;
    }

    /**
     * Bit 1 keeps playerState and bit 4 keeps bottomBgMaskHeightMode. For example, mask 5 keeps
     * both source values and ignores the passed state and int, while mask 0 uses the passed values
     * for both.
     */
    public static IntroBackgroundState copy$default(IntroBackgroundState introBackgroundState, IntroPlayerState introPlayerState, int i, int i2) {
        if ((i2 & 1) != 0) {
            introPlayerState = introBackgroundState.playerState;
        }
        // playFinishEnable has no parameter here. With mask bit 2 set it keeps the source flag,
        // and with the bit clear it becomes false. For example, mask 1 gives false even when the
        // source flag is true.
        boolean z = (i2 & 2) != 0 ? introBackgroundState.playFinishEnable : false;
        if ((i2 & 4) != 0) {
            i = introBackgroundState.bottomBgMaskHeightMode;
        }
        return new IntroBackgroundState(introPlayerState, z, i);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IntroBackgroundState)) {
            return false;
        }
        IntroBackgroundState introBackgroundState = (IntroBackgroundState) obj;
        // playerState is compared with != (by reference), while the other two fields are
        // primitives compared by value.
        if (this.playerState != introBackgroundState.playerState || this.playFinishEnable != introBackgroundState.playFinishEnable || this.bottomBgMaskHeightMode != introBackgroundState.bottomBgMaskHeightMode) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the three fields with multiplier 31. A null playerState makes this throw
        // NullPointerException, although equals accepts null.
        return (((this.playerState.hashCode() * 31) + ViewUtils5.hashBoolean(this.playFinishEnable)) * 31) + this.bottomBgMaskHeightMode;
    }

    @Override
    public final String toString() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("AITheaterProfileIntroBackgroundState(playerState=");
        newBuilder.append(this.playerState);
        newBuilder.append(", playFinishEnable=");
        newBuilder.append(this.playFinishEnable);
        newBuilder.append(", bottomBgMaskHeightMode=");
        newBuilder.append(this.bottomBgMaskHeightMode);
        newBuilder.append(')');
        return StringBuilderUtils.build(newBuilder);
    }
}
