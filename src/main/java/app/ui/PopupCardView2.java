/*
 * Card module view for popup cards that takes its room id and list position and can dismiss
 * itself.
 */
package app.ui;

public interface PopupCardView2 extends CardModuleView<PopupCardValue, ViewStringConsumer> {
   void setRoomId(long roomId);

   void setPosition(int position);

   void dismissCard();
}
