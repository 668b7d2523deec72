/*
 * Reads and writes GameScore, with game_type on tag 1 and game_score on tag 2. It decodes into a
 * fresh instance, then encodes in the same tag order and appends the unknown-field bytes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class GameScoreAdapter extends ProtoAdapter<GameScore> {
  public GameScoreAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, GameScore.class);
  }

  @Override
  public final GameScore decode(ProtoReader reader) throws IOException {
    GameScore value = new GameScore();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        // Field order in the input does not matter. A later occurrence of either tag overwrites
        // the earlier value.
        case 1: value.game_type = ProtoAdapter.INT32.decode(reader); break;
        case 2: value.game_score = ProtoAdapter.INT32.decode(reader); break;
        default: {
          // Unknown fields are read and discarded.
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          fieldEncoding.rawProtoAdapter().decode(reader);
          break;
        }
      }
    }
    reader.endMessage(token);
    return value;
  }

  @Override
  public final int encodedSize(GameScore value) {
    // For example, game_type = 2 and game_score = 300 give (1+1) + (1+2) = 5 bytes. A null field
    // adds 0.
    return ProtoAdapter.INT32.encodedSizeWithTag(1, value.game_type)
        + ProtoAdapter.INT32.encodedSizeWithTag(2, value.game_score)
        + value.unknownFields().size();
  }

  @Override
  public final void encode(ProtoWriter writer, GameScore value) throws IOException {
    ProtoAdapter.INT32.encodeWithTag(writer, 1, value.game_type);
    ProtoAdapter.INT32.encodeWithTag(writer, 2, value.game_score);
    writer.writeBytes(value.unknownFields());
  }
}
