/*
 * Declares the builder type RedirectLink names as its Message.Builder partner, extending the Wire
 * builder base.
 */
package app.ui;

import com.squareup.wire.Message;

public final class RedirectLinkBuilder extends Message.Builder<RedirectLink, RedirectLinkBuilder> {

  public RedirectLinkBuilder() {
  }

  @Override
  public RedirectLink build() {
    return null;
  }
}
