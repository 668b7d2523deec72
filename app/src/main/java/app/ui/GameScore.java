/*
 * A message with two optional 32-bit integers, game_type and game_score, serialized by
 * GameScoreAdapter through ADAPTER. Unset fields stay null.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class GameScore extends Message<GameScore, GameScoreBuilder> {
  public static final ProtoAdapter<GameScore> ADAPTER = new GameScoreAdapter();
  public Integer game_score;
  public Integer game_type;

  // No builder is provided; always returns null.
  @Override
  public GameScoreBuilder newBuilder() { return null; }

  public GameScore() {
    super(ADAPTER, ByteString.EMPTY);
  }
}
