package app.ui;

import com.squareup.wire.Message;

/**
 * Wire builder type whose built message type is ImageModel2; it declares no members.
 */
public final class ImageModelBuilder extends Message.Builder<ImageModel2, ImageModelBuilder> {
}
