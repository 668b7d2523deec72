/*
 * Wire builder for DeliveryOption messages; its body declares no members at all.
 */
package app.ui;

import com.squareup.wire.Message;

public final class DeliveryOptionBuilder extends Message.Builder<DeliveryOption, DeliveryOptionBuilder> {
}
