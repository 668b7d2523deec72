/*
 * Immutable record of a user's score in a play scene. Equality compares userId, score and
 * playScene together.
 */
package app.ui;

public final class PlayMaskScoreInfo {
    public final long userId;
    public final long score;
    public final int playScene;

    public PlayMaskScoreInfo(long userId, long score, int i) {
        this.userId = userId;
        this.score = score;
        this.playScene = i;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof PlayMaskScoreInfo) && this.userId == ((PlayMaskScoreInfo) obj).userId && this.score == ((PlayMaskScoreInfo) obj).score && this.playScene == ((PlayMaskScoreInfo) obj).playScene;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds userId, score and playScene in that order, multiplying by 31 at each step. This
        // matches equals, so equal records hash alike.
        return (HashCodeCompat.hashLong(this.userId) * 31 + HashCodeCompat.hashLong(this.score)) * 31 + this.playScene;
    }

    @Override
    public String toString() {
        return "PlayMaskScoreInfo(userId=" + this.userId + ", score=" + this.score + ", playScene=" + this.playScene + ")";
    }
}
