/*
 * Mutable staging object for LinkMicAudioState; build accepts it only when both audioOccupied and
 * linkMicId are set.
 */
package app.ui;

import com.squareup.wire.Message;

public final class LinkMicAudioStateBuilder extends Message.Builder<LinkMicAudioState, LinkMicAudioStateBuilder> {
    public Boolean audioOccupied;
    public String linkMicId;

    @Override
    public final LinkMicAudioState build() {
        // A null field leads to an exception: checkRequired receives each value with its wire
        // name, and throw null raises a NullPointerException if it returns.
        if (this.audioOccupied == null || this.linkMicId == null) {
            ListUtils15.checkRequired(this.audioOccupied, "audio_occupied", this.linkMicId, "link_mic_id");
            throw null;
        }
        return new LinkMicAudioState(this.audioOccupied, this.linkMicId, buildUnknownFields());
    }
}
