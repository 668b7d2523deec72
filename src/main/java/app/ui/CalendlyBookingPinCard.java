/*
 * Defines the booking service card with type id 8. The base class's instanceof check makes it
 * inline, so showCard builds a presenter for it rather than calling createHandler.
 */
package app.ui;

public final class CalendlyBookingPinCard extends SubPinCardBase {
   public final int typeId;
   public final PinCardType cardType;

   public CalendlyBookingPinCard() {
      this.typeId = 8;
      this.cardType = PinCardType.SERVICE_PLUS_CALENDLY_BOOKING;
   }

   @Override
   public final PinCardType getCardTypeEnum() {
      return this.cardType;
   }

   @Override
   public final int getTypeId() {
      return this.typeId;
   }

   @Override
   public final boolean isEnabled() {
      return PinCardPermission.isAllowed(this.currentRoom);
   }

   @Override
   public final Toggleable2 createHandler(PcsExplainCardData pinData) {
      return null;
   }
}
