/*
 * Wire builder whose build ignores builder state and returns a new OptionItem.
 */
package app.ui;

import com.squareup.wire.Message;

public final class ProductLabelBuilder extends Message.Builder<OptionItem, ProductLabelBuilder> {
  @Override // com.squareup.wire.Message.Builder
  public OptionItem build() {
    return new OptionItem();
  }
}
