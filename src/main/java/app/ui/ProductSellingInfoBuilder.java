/*
 * build() returns a fresh ProductSellingInfo with all fields null.
 */
package app.ui;

import com.squareup.wire.Message;

public final class ProductSellingInfoBuilder extends Message.Builder<ProductSellingInfo, ProductSellingInfoBuilder> {
  @Override
  public ProductSellingInfo build() {
    return new ProductSellingInfo();
  }
}
