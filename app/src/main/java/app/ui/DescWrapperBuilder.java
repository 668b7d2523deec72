/*
 * build() ignores builder state and returns an empty DescWrapper.
 */
package app.ui;

import com.squareup.wire.Message;

public final class DescWrapperBuilder extends Message.Builder<DescWrapper, DescWrapperBuilder> {
  @Override
  public DescWrapper build() {
    return new DescWrapper();
  }
}
