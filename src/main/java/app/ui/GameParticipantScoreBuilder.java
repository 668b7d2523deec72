/*
 * Mutable holder used to assemble a GameParticipantScore. build accepts any field being null,
 * since none is required, and copies the collected unknown fields into the message.
 */
package app.ui;

import com.squareup.wire.Message;

public final class GameParticipantScoreBuilder extends Message.Builder<GameParticipantScore, GameParticipantScoreBuilder> {
    public Integer rank;
    public Double score;
    public Long userId;

    @Override
    public GameParticipantScore build() {
        return new GameParticipantScore(this.userId, this.score, this.rank, buildUnknownFields());
    }
}
