/*
 * Builder type named in ImageInfo2's generic signature; it adds no members.
 */
package app.ui;

import com.squareup.wire.Message;

public final class ImageInfoBuilder extends Message.Builder<ImageInfo2, ImageInfoBuilder> {
}
