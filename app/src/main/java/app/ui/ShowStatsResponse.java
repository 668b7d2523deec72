package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;
import com.squareup.wire.internal.Internal;

/**
 * After decode, show_stats is built from the builder's list, which starts as
 * Internal.newMutableList() rather than null. not_hit_fc stays null when tag 1 is absent.
 */
public final class ShowStatsResponse extends Message<ShowStatsResponse, ShowStatsResponseBuilder> {
   public static final ProtoAdapter<ShowStatsResponse> ADAPTER = new ShowStatsResponseAdapter();
   public Boolean not_hit_fc;
   public List<SurveyShowStat> show_stats;

   public ShowStatsResponse(Boolean not_hit_fc, List<SurveyShowStat> show_stats) {
      this(not_hit_fc, show_stats, ByteString.EMPTY);
   }

   public ShowStatsResponse(Boolean not_hit_fc, List<SurveyShowStat> show_stats, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.not_hit_fc = not_hit_fc;
      this.show_stats = Internal.immutableCopyOf("show_stats", show_stats);
   }

   public ShowStatsResponseBuilder newBuilder() {
      return null;
   }
}
