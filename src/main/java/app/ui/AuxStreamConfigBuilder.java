/*
 * Builder for AuxStreamConfig2 whose build checks that stream_id, width, height and fps are all
 * set.
 */
package app.ui;

import com.squareup.wire.Message;

public final class AuxStreamConfigBuilder extends Message.Builder<AuxStreamConfig2, AuxStreamConfigBuilder> {
    public Long fps;
    public Long height;
    public String streamId;
    public Long width;

    public AuxStreamConfig2 build() {
        String str = this.streamId;
        // A zero value is accepted and only null counts as missing. The check receives every field
        // with its name, not only the first null one.
        if (str == null || this.width == null || this.height == null || this.fps == null) {
            MessageChecks.throwMissingFields(str, "stream_id", this.width, "width", this.height, "height", this.fps, "fps");
            // throwMissingFields always throws
            throw null;
        }
        return new AuxStreamConfig2(this.streamId, this.width, this.height, this.fps, buildUnknownFields());
    }
}
