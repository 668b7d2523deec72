/*
 * Builder for AuxStreamBinding whose build demands both stream_id and config.
 */
package app.ui;

import com.squareup.wire.Message;

public final class AuxStreamBindingBuilder extends Message.Builder<AuxStreamBinding, AuxStreamBindingBuilder> {
    public AuxStreamConfig2 config;
    public String streamId;

    public AuxStreamBinding build() {
        String str = this.streamId;
        // If either field is null, the missing-field check runs and is given each value together
        // with its field name.
        if (str == null || this.config == null) {
            MessageChecks.throwMissingFields(str, "stream_id", this.config, "config");
            // throwMissingFields always throws
            throw null;
        }
        return new AuxStreamBinding(this.streamId, this.config, buildUnknownFields());
    }
}
