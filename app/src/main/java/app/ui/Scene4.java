/*
 * Message with an int scene code and three strings, encoded by the shared SceneAdapter instance; a
 * fresh instance has every field null.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class Scene4 extends Message<Scene4, OtherMessageBuilder> {
   public static final ProtoAdapter<Scene4> ADAPTER = new SceneAdapter();
   public String category_id;
   public String metric_name;
   public String name;
   public Integer scene;

   public Scene4() {
      super(ADAPTER, ByteString.EMPTY);
   }

   public OtherMessageBuilder newBuilder() {
      return null;
   }
}
