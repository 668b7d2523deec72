/*
 * Builder type named in ImageList's generics; it declares no members.
 */
package app.ui;

import com.squareup.wire.Message;

public final class ImageListBuilder extends Message.Builder<ImageList, ImageListBuilder> {
}
