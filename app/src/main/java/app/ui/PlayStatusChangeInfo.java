/*
 * Value object pairing a play scene with a play status; equals, hashCode and toString all use both
 * fields, so two instances are equal only when both ints match.
 */
package app.ui;

public final class PlayStatusChangeInfo {
    public final int playScene;
    public final int playStatus;

    public PlayStatusChangeInfo(int playScene, int playStatus) {
        this.playScene = playScene;
        this.playStatus = playStatus;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlayStatusChangeInfo)) {
            return false;
        }
        PlayStatusChangeInfo playStatusChangeInfo = (PlayStatusChangeInfo) obj;
        if (this.playScene != playStatusChangeInfo.playScene) {
            return false;
        }
        if (this.playStatus != playStatusChangeInfo.playStatus) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier combination, e.g. scene 2 and status 3 give 2 * 31 + 3 = 65;
        // equal objects always hash equally.
        return (this.playScene * 31) + this.playStatus;
    }

    @Override
    public final String toString() {
        // Produces text such as PlayStatusChangeInfo(playScene=2, playStatus=3).
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("PlayStatusChangeInfo(playScene=").append(this.playScene).append(", playStatus=")
                .append(this.playStatus).append(')'));
    }
}
