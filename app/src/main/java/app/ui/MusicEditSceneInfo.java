/*
 * Wire protobuf message with an optional edit-scene number and an optional previous music id, both
 * null until set. All serialization goes through its static ADAPTER, a MusicEditSceneAdapter.
 * Every instance starts with empty unknown fields.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class MusicEditSceneInfo extends Message<MusicEditSceneInfo, MusicEditSceneInfoBuilder> {

   public static final ProtoAdapter<MusicEditSceneInfo> ADAPTER = new MusicEditSceneAdapter();
   public Integer music_edit_scene;
   public Long pre_music_id;


   public MusicEditSceneInfo() {
      super(ADAPTER, ByteString.EMPTY);
   }

   @Override
   public MusicEditSceneInfoBuilder newBuilder() {
      return null;
   }
}
