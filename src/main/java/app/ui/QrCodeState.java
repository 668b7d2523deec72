/*
 * Immutable view state holding an order status and a page status, both nullable, with value-based
 * equality, hashing and text form.
 */
package app.ui;

public final class QrCodeState implements ViewState {
   public final OrderStatus6 orderStatus;
   public final LoadingStatus3 pageStatus;

   public QrCodeState() {
      // The no-argument form starts with both statuses null.
      this((OrderStatus6)null, (LoadingStatus3)null);
   }

   public QrCodeState(OrderStatus6 orderStatus, LoadingStatus3 pageStatus) {
      this.orderStatus = orderStatus;
      this.pageStatus = pageStatus;
   }

   /**
    * Bit 1 of mask keeps the current orderStatus and bit 2 the current pageStatus, ignoring the
    * passed argument; for example, mask 3 copies both fields and mask 0 uses both arguments.
    */
   public static QrCodeState copy$default(QrCodeState state, OrderStatus6 orderStatus, LoadingStatus3 pageStatus, int mask) {
      if ((mask & 1) != 0) {
         orderStatus = state.orderStatus;
      }

      if ((mask & 2) != 0) {
         pageStatus = state.pageStatus;
      }

      // With mask 0 the state is otherwise untouched, so this call is what rejects a null state.
      state.getClass();
      return new QrCodeState(orderStatus, pageStatus);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof QrCodeState)) {
         return false;
      } else {
         QrCodeState that = (QrCodeState)other;
         // Statuses are compared by identity, not with equals.
         if (this.orderStatus != that.orderStatus) {
            return false;
         } else {
            return this.pageStatus == that.pageStatus;
         }
      }
   }

   @Override
   public final int hashCode() {
      OrderStatus6 order = this.orderStatus;
      int pageHash = 0;
      int orderHash;
      if (order == null) {
         orderHash = 0;
      } else {
         orderHash = order.hashCode();
      }

      LoadingStatus3 page = this.pageStatus;
      if (page != null) {
         pageHash = page.hashCode();
      }

      // A null status hashes to 0; for example, both null gives 0 * 31 + 0 = 0, which matches the
      // identity-based equals.
      return orderHash * 31 + pageHash;
   }

   @Override
   public final String toString() {
      StringBuilder builder = StringBuilderUtils.newBuilder();
      builder.append("QrCodeState(orderStatus=");
      builder.append(this.orderStatus);
      builder.append(", pageStatus=");
      builder.append(this.pageStatus);
      builder.append(')');
      return StringBuilderUtils.build(builder);
   }
}
