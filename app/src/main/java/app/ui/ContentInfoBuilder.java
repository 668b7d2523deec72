/*
 * Declares the builder type ContentInfo uses as its Message.Builder partner.
 */
package app.ui;

import com.squareup.wire.Message;

public final class ContentInfoBuilder extends Message.Builder<ContentInfo, ContentInfoBuilder> {

  public ContentInfoBuilder() {
  }

  @Override
  public ContentInfo build() {
    return null;
  }
}
