/*
 * Wire builder for PhotoInfo messages; it adds no fields or methods.
 */
package app.ui;

import com.squareup.wire.Message;

public final class PhotoInfoBuilder extends Message.Builder<PhotoInfo, PhotoInfoBuilder> {
}
