/*
 * Immutable pair of playback flags, one for whether playback is running and one for whether the
 * change came from the user, compared by value.
 */
package app.ui;

public final class PlayState2 {

    public final boolean playing;
    public final boolean triggerByUserAction;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlayState2)) {
            return false;
        }
        PlayState2 playState2 = (PlayState2) obj;
        if (this.playing != playState2.playing) {
            return false;
        }
        // Two states are equal only when both flags match.
        return this.triggerByUserAction == playState2.triggerByUserAction;
    }

    @Override
    public final int hashCode() {
        // Combines the flag hashes as 31 times the first plus the second, so equal states hash
        // alike.
        return (ViewUtils5.hashBoolean(this.playing) * 31) + ViewUtils5.hashBoolean(this.triggerByUserAction);
    }

    @Override
    public final String toString() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("PlayState(isPlaying=");
        newBuilder.append(this.playing);
        newBuilder.append(", triggerByUserAction=");
        newBuilder.append(this.triggerByUserAction);
        newBuilder.append(')');
        return StringBuilderUtils.buildString(newBuilder);
    }

    /**
     * The default state is paused and not user-triggered.
     */
    public PlayState2() {
        this(false, false);
    }

    public PlayState2(boolean playing, boolean triggerByUserAction) {
        this.playing = playing;
        this.triggerByUserAction = triggerByUserAction;
    }
}
