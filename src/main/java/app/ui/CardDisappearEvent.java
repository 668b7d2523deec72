/*
 * Builds the analytics payload for the ttsocial_school_card_disappear event. It copies selected
 * fields of a card's parameter object into a ParamsBuilder under fixed keys and returns the
 * builder's map.
 */
package app.ui;

import java.util.Map;

public final class CardDisappearEvent implements EventMapProvider {
   public final SchoolPostCardEventParams cardParams;

   @Override
   public final Map<String, String> toEventMap() {
      ParamsBuilder builder = new ParamsBuilder();
      builder.putSanitized("enter_from", this.cardParams.enterFrom);
      builder.putSanitized("enter_method", this.cardParams.enterMethod);
      builder.putSanitized("card_position", this.cardParams.cardPosition.getValue());
      builder.putSanitized("group_id", this.cardParams.groupId);
      builder.putSanitized("author_id", this.cardParams.authorId);
      builder.putSanitized("request_id", this.cardParams.requestId);
      // putInt takes the value first and the key second, the reverse of putSanitized.
      builder.putInt(this.cardParams.awemeType, "aweme_type");
      builder.putSanitized("displayed_title", this.cardParams.displayedTitle);
      builder.putSanitized("modified_title", this.cardParams.modifiedTitle);
      Long duration = this.cardParams.duration;
      String durationText = null;
      // Duration becomes text only when present; a null duration is passed on as null.
      if (duration != null) {
         durationText = duration.toString();
      }

      builder.putSanitized("duration", durationText);
      builder.putSanitized("previous_page", this.cardParams.previousPage);
      // Returns the builder's own map, not a separate copy.
      return builder.params;
   }

   public CardDisappearEvent(SchoolPostCardEventParams cardParams) {
      this.cardParams = cardParams;
   }

   @Override
   public final String getEventName() {
      return "ttsocial_school_card_disappear";
   }
}
