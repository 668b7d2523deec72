/*
 * Wire builder for ProtoRangePrice messages; its body declares no fields or methods.
 */
package app.ui;

import com.squareup.wire.Message;

public final class ProtoRangePriceBuilder extends Message.Builder<ProtoRangePrice, ProtoRangePriceBuilder> {
}
