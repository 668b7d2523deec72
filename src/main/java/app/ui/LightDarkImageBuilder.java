/*
 * Builder type for LightDarkImage, declaring no fields of its own.
 */
package app.ui;

import com.squareup.wire.Message;

public final class LightDarkImageBuilder extends Message.Builder<LightDarkImage, LightDarkImageBuilder> {
}
