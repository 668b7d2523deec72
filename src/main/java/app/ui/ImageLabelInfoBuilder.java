/*
 * Wire builder for ImageLabelInfo messages; it declares no fields or methods.
 */
package app.ui;

import com.squareup.wire.Message;

public final class ImageLabelInfoBuilder extends Message.Builder<ImageLabelInfo, ImageLabelInfoBuilder> {
}
