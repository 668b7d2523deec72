/*
 * Defines the bio service card as an inline sub pin card with type id 7. It is enabled whenever
 * the room permission check passes.
 */
package app.ui;

public final class BioPinCard extends SubPinCardBase {
   public final int typeId;
   public final PinCardType cardType;

   public BioPinCard() {
      this.typeId = 7;
      this.cardType = PinCardType.SERVICE_PLUS_BIO;
   }

   @Override
   public final boolean isInlineCard() {
      return true;
   }

   @Override
   public final int getTypeId() {
      return this.typeId;
   }

   @Override
   public final PinCardType getCardTypeEnum() {
      return this.cardType;
   }

   @Override
   public final boolean isEnabled() {
      return PinCardPermission.isAllowed(this.currentRoom);
   }

   @Override
   public final Toggleable2 createHandler(PcsExplainCardData pinData) {
      // Because this card is inline, the base showCard builds a presenter and does not call this
      // method.
      return new EmptyPinCardHandler();
   }
}
