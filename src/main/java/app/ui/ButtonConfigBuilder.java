/*
 * Wire builder type bound to ButtonConfig; it declares no members itself.
 */
package app.ui;

import com.squareup.wire.Message;

public final class ButtonConfigBuilder extends Message.Builder<ButtonConfig, ButtonConfigBuilder> {
}
