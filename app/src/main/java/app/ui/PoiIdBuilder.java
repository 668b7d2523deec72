/*
 * build() always returns a new PoiIdMessage whose poi_id is null.
 */
package app.ui;

import com.squareup.wire.Message;

public final class PoiIdBuilder extends Message.Builder<PoiIdMessage, PoiIdBuilder> {
  @Override
  public PoiIdMessage build() {
    return new PoiIdMessage();
  }
}
