/*
 * Wire builder for DeliveryInfo messages; it adds no fields or methods.
 */
package app.ui;

import com.squareup.wire.Message;

public final class DeliveryInfoBuilder extends Message.Builder<DeliveryInfo, DeliveryInfoBuilder> {
}
