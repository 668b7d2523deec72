/*
 * Wire builder for ImageResource messages; it adds no members of its own.
 */
package app.ui;

import com.squareup.wire.Message;

public final class ImageResourceBuilder extends Message.Builder<ImageResource, ImageResourceBuilder> {
}
