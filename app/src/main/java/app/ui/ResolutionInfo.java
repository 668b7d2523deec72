/*
 * Message holding an Integer reason, an explanation string and a ButtonAction3, each null until
 * decoded; every instance starts with empty unknown fields and uses the shared static
 * ResolutionInfoAdapter.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class ResolutionInfo extends Message<ResolutionInfo, ResolutionInfoBuilder> {
    public static final ProtoAdapter<ResolutionInfo> ADAPTER = new ResolutionInfoAdapter();
    public String explain;
    public Integer reason;
    public ButtonAction3 resolution_button;

    @Override
    public ResolutionInfoBuilder newBuilder() {
        return null;
    }

    public ResolutionInfo() {
        super(ADAPTER, ByteString.EMPTY);
    }
}
