/*
 * Wire protobuf message for one music item: music_id, music_name and author_name strings, plus
 * start and end times as Integer milliseconds. All fields are null until set, and
 * StrippedMusicList holds these items in order.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class StrippedMusic extends Message<StrippedMusic, StrippedMusicBuilder> {
   public static final ProtoAdapter<StrippedMusic> ADAPTER;
   public String author_name;
   public Integer end_time_in_ms;
   public String music_id;
   public String music_name;
   public Integer start_time_in_ms;

   static {
      // The constructor passes ADAPTER to super, so it has to be assigned before any instance is
      // built; this static block does that.
      ProtoAdapter adapter = new MusicInfoAdapter();
      ADAPTER = adapter;
   }

   public StrippedMusic() {
      super(ADAPTER, ByteString.EMPTY);
      this.music_id = null;
      this.music_name = null;
      this.author_name = null;
      this.start_time_in_ms = null;
      this.end_time_in_ms = null;
   }

   @Override
   public Message.Builder newBuilder() {
      newTypedBuilder();
      return null;
   }

   public StrippedMusicBuilder newTypedBuilder() {
      return null;
   }
}
