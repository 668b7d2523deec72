/*
 * Declares the Wire builder type paired with LocalPriceInfo; it holds no fields.
 */
package app.ui;

import com.squareup.wire.Message;

public final class LocalPriceInfoBuilder extends Message.Builder<LocalPriceInfo, LocalPriceInfoBuilder> {
   public LocalPriceInfo build() {
      return null;
   }
}
