/*
 * Builder type named in ImageInfo3's generic signature; declares no members.
 */
package app.ui;

import com.squareup.wire.Message;

public final class ImageInfoBuilder2 extends Message.Builder<ImageInfo3, ImageInfoBuilder2> {
}
