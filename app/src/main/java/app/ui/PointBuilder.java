/*
 * Builder for Point2; it holds no fields, so build returns an empty Point2.
 */
package app.ui;

import com.squareup.wire.Message;

public final class PointBuilder extends Message.Builder<Point2, PointBuilder> {
  @Override
  public Point2 build() {
    return new Point2();
  }
}
