/*
 * Wire builder for PriceFormatInfo messages; it adds no fields or methods.
 */
package app.ui;

import com.squareup.wire.Message;

public final class PriceFormatInfoBuilder extends Message.Builder<PriceFormatInfo, PriceFormatInfoBuilder> {
}
