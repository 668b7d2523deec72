/*
 * Mutable holder for the LinkMicVolume fields, filled by decode or newBuilder(). build() needs
 * both linkMicId and volume to be non-null.
 */
package app.ui;

import com.squareup.wire.Message;

public final class LinkMicVolumeBuilder extends Message.Builder<LinkMicVolume, LinkMicVolumeBuilder> {
    public String linkMicId;
    public Long volume;

    @Override
    public final LinkMicVolume build() {
        if (this.linkMicId != null) {
            Long l = this.volume;
            if (l != null) {
                return new LinkMicVolume(this.linkMicId, l, buildUnknownFields());
            }
        }
        // Reports the required fields that are still null
        EmptyListHolder.missingRequiredFields(this.linkMicId, "link_mic_id", this.volume, "volume");
        // Runs only if the report above returns. throw null then raises a NullPointerException and
        // ends the method.
        throw null;
    }
}
