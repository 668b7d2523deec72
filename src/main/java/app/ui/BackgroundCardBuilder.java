/*
 * Builder type paired with BackgroundCardMessage; it declares no fields.
 */
package app.ui;

import com.squareup.wire.Message;

public final class BackgroundCardBuilder extends Message.Builder<BackgroundCardMessage, BackgroundCardBuilder> {
}
