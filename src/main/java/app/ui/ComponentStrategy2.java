/*
 * Wire protobuf message pairing a component_key string with an int32 show_strategy, read and
 * written by its static ComponentStrategyAdapter.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class ComponentStrategy2 extends Message<ComponentStrategy2, ComponentStrategyBuilder> {
    public static final ProtoAdapter<ComponentStrategy2> ADAPTER = new ComponentStrategyAdapter();
    public String component_key;
    /**
     * Both fields stay null until decoded, and ComponentConfigAdapter builds a list of these
     * messages from repeated tag 2.
     */
    public Integer show_strategy;

    @Override
    public ComponentStrategyBuilder newBuilder() {
        newBuilderTyped();
        return null;
    }

    public ComponentStrategyBuilder newBuilderTyped() {
        return null;
    }

    public ComponentStrategy2() {
        super(ADAPTER, ByteString.EMPTY);
    }
}
