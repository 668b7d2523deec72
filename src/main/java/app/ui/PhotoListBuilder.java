/*
 * Builder type completing PhotoList's Message generics.
 */
package app.ui;

import com.squareup.wire.Message;

public final class PhotoListBuilder extends Message.Builder<PhotoList, PhotoListBuilder> {
  @Override
  public PhotoList build() {
    return null;
  }
}
