/*
 * Declares Wire's builder type for ImageInfo4 and adds no members of its own.
 */
package app.ui;

import com.squareup.wire.Message;

public final class ImageInfoBuilder3 extends Message.Builder<ImageInfo4, ImageInfoBuilder3> {
}
