/*
 * Collects decoded range fields, each null until set, and builds a range from them. The order is
 * min index, min region, max index, max region, then unknown fields.
 */
package app.ui;

import com.bytedance.im.core.proto.MessageRange;
import com.squareup.wire.Message;

public final class MessageRangeBuilder extends Message.Builder<MessageRange, MessageRangeBuilder> {
    public Long maxConvIndex;
    public String maxRegion;
    public Long minConvIndex;
    public String minRegion;

    @Override // com.squareup.wire.Message.Builder
    public final MessageRange build() {
        return new MessageRange(this.minConvIndex, this.minRegion, this.maxConvIndex, this.maxRegion, buildUnknownFields());
    }
}
