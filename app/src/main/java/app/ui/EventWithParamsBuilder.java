/*
 * Gathers EventWithParams fields before build(), which needs event and level to be set but accepts
 * an empty param map.
 */
package app.ui;

import com.squareup.wire.internal.Internal;
import com.squareup.wire.Message;

import java.util.LinkedHashMap;
import java.util.Map;

public final class EventWithParamsBuilder extends Message.Builder<EventWithParams, EventWithParamsBuilder> {
   public String event;
   public Long level;
   /**
    * Starts as an empty insertion-ordered map. The adapter can merge into it without a null check,
    * and params keep the order in which they were added.
    */
   public Map<String, String> paramMap = new LinkedHashMap<>();

   public final EventWithParams build() {
      String eventValue = this.event;
      if(eventValue != null) {
         Long levelValue = this.level;
         if(levelValue != null) {
            return new EventWithParams(this.event, this.paramMap, this.level, this.buildUnknownFields());
         }
      }

      // missingFields is expected to throw
      Internal.missingRequiredFields(this.event, "event", this.level, "level");
      throw null;
   }
}
