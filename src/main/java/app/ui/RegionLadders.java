/*
 * Wire message with a regions string, a list of ladder strings and a list of nested LadderInfo,
 * decoded by RegionLaddersAdapter.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;

public final class RegionLadders extends Message<RegionLadders, RegionLaddersBuilder> {
   public static final ProtoAdapter<RegionLadders> ADAPTER = new RegionLaddersAdapter();
   /**
    * Both lists start empty so decode can append to them.
    */
   public List<LadderInfo> ladder_info_list = ListUtils15.newMutableList();
   public List<String> ladders = ListUtils15.newMutableList();
   public String regions;

   public RegionLadders() {
      super(ADAPTER, ByteString.EMPTY);
   }

   public RegionLaddersBuilder newBuilder() {
      return null;
   }
}
