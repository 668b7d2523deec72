/*
 * Wire message holding a CopyIcon pin_point_icon and an Integer zoom_level, both nullable; its
 * constructor ties instances to the MapZoomAdapter held in ADAPTER, with empty unknown fields.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class MapPinConfig extends Message<MapPinConfig, MapPinConfigBuilder> {
   public static final ProtoAdapter<MapPinConfig> ADAPTER = new MapZoomAdapter();
   public CopyIcon pin_point_icon;
   public Integer zoom_level;

   public MapPinConfig() {
      super(ADAPTER, ByteString.EMPTY);
   }

   public MapPinConfigBuilder createBuilder() {
      return null;
   }

   @Override
   public Builder newBuilder() {
      this.createBuilder();
      return null;
   }
}
