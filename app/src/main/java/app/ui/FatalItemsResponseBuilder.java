/*
 * A builder with no fields; build returns a new FatalItemsResponse whose scalars are null.
 */
package app.ui;

import com.squareup.wire.Message;

public final class FatalItemsResponseBuilder extends Message.Builder<FatalItemsResponse, FatalItemsResponseBuilder> {

  @Override public FatalItemsResponse build() {
    return new FatalItemsResponse();
  }
}
