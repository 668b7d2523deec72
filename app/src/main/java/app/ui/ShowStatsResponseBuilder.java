/*
 * Gathers decoded fields for ShowStatsResponse and hands them to its three-argument constructor.
 */
package app.ui;

import com.squareup.wire.Message;

import java.util.List;
import com.squareup.wire.internal.Internal;

public final class ShowStatsResponseBuilder extends Message.Builder<ShowStatsResponse, ShowStatsResponseBuilder> {
   public Boolean not_hit_fc;
   /**
    * Begins as an empty mutable list so decode can append without a null check.
    */
   public List<SurveyShowStat> showStats = Internal.newMutableList();

   public ShowStatsResponse build() {
      return new ShowStatsResponse(this.not_hit_fc, this.showStats, this.buildUnknownFields());
   }
}
