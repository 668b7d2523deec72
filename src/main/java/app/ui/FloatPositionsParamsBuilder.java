/*
 * Mutable builder for FloatPositionsParams. float_positions starts as an empty list that decoding
 * or callers append to, and build wraps it with the collected unknown fields.
 */
package app.ui;

import com.squareup.wire.Message;

import java.util.List;

public final class FloatPositionsParamsBuilder extends Message.Builder<FloatPositionsParams, FloatPositionsParamsBuilder> {
    public List<String> float_positions = ListUtils15.newMutableList();

    public FloatPositionsParamsBuilder() {
    }

    public FloatPositionsParams build() {
        return new FloatPositionsParams(this.float_positions, this.buildUnknownFields());
    }
}
