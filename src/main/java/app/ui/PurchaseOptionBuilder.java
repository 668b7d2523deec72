/*
 * Wire builder type named by PurchaseOption2 in its generic signature.
 */
package app.ui;

import com.squareup.wire.Message;

public final class PurchaseOptionBuilder extends Message.Builder<PurchaseOption2, PurchaseOptionBuilder> {
   public PurchaseOption2 build() {
      return null;
   }
}
