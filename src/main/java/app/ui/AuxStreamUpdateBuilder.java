/*
 * Builder for AuxStreamUpdate where only stream_id is required and config may stay null.
 */
package app.ui;

import com.squareup.wire.Message;

public final class AuxStreamUpdateBuilder extends Message.Builder<AuxStreamUpdate, AuxStreamUpdateBuilder> {
    public AuxStreamConfig2 config;
    public String streamId;

    public AuxStreamUpdate build() {
        String str = this.streamId;
        // A set stream_id is enough, and config is passed through even when it is null.
        if (str != null) {
            return new AuxStreamUpdate(str, this.config, buildUnknownFields());
        }
        MessageChecks.throwMissingFields(str, "stream_id");
        // throwMissingFields always throws
        throw null;
    }
}
