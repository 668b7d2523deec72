package app.ui;

import com.squareup.wire.Message;

/**
 * A builder with no fields; build returns a new, empty GameScore.
 */
public final class GameScoreBuilder extends Message.Builder<GameScore, GameScoreBuilder> {

  @Override public GameScore build() {
    return new GameScore();
  }
}
