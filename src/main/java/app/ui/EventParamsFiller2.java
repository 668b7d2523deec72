/*
 * Copies a school post card's parameters into a ParamsBuilder under fixed analytics keys, using
 * putSanitized, putInt or putObject per field. It only adds entries and returns nothing, so the
 * caller keeps the builder and reads its map.
 */
package app.ui;

public final class EventParamsFiller2 {
   public static final void fillEventParams(ParamsBuilder builder, SchoolPostCardEventParams params) {
      builder.putSanitized("enter_from", params.enterFrom);
      builder.putSanitized("previous_page", params.previousPage);
      builder.putSanitized("card_position", params.cardPosition.getValue());
      // putInt and putObject take the value first and the key second, the reverse of putSanitized.
      builder.putInt(params.cardIndex, "card_index");
      // The boolean is sent as 1 for true and 0 for false.
      builder.putInt(params.isFirstScreen ? 1 : 0, "is_first_screen");
      builder.putSanitized("group_id", params.groupId);
      builder.putSanitized("author_id", params.authorId);
      builder.putSanitized("request_id", params.requestId);
      builder.putInt(params.awemeType, "aweme_type");
      builder.putObject(params.descriptionLength, "description_length");
      builder.putObject(params.displayedDescriptionLength, "displayed_description_length");
      builder.putObject(params.displayedTitleLength, "displayed_title_length");
      Boolean isDescriptionTitle = params.isDescriptionTitle;
      // The nullable Boolean maps to 1, 0 or null, so an unknown value stays distinct from false.
      builder.putObject(isDescriptionTitle != null ? Integer.valueOf(isDescriptionTitle ? 1 : 0) : null, "is_description_title");
      builder.putObject(params.isInspirationAdded, "is_inspiration_added");
      builder.putObject(params.noHashtagDescriptionLength, "no_hashtag_description_length");
      builder.putObject(params.titleLength, "title_length");
      builder.putObject(params.isPhotoTextAdded, "is_photo_text_added");
      builder.putObject(params.modelSource, "model_source");
      builder.putObject(params.sessionId, "session_id");
      builder.putObject(params.isFirstRefresh, "is_first_refresh");
   }
}
