/*
 * Accumulates the four fields of a LinkMicResumeParam2 during decoding or copying. build turns
 * them into the immutable message and refuses to produce one while any field is null.
 */
package app.ui;

import com.squareup.wire.Message;

public final class LinkMicResumeParamBuilder extends Message.Builder<LinkMicResumeParam2, LinkMicResumeParamBuilder> {
    public String invokeId;
    public Long retryCount;
    public Boolean isPersistenceVideoMuteExist;
    public Boolean persistenceVideoMute;

    public LinkMicResumeParam2 build() {
        String invoke_id = this.invokeId;
        Long retry_count = this.retryCount;
        Boolean is_persistence_video_mute_exist = this.isPersistenceVideoMuteExist;
        Boolean persistence_video_mute = this.persistenceVideoMute;
        // All four must be non-null. A false flag still counts as present, because only null means
        // absent.
        if (invoke_id != null && retry_count != null && is_persistence_video_mute_exist != null && persistence_video_mute != null) {
            return new LinkMicResumeParam2(this.invokeId, this.retryCount, this.isPersistenceVideoMuteExist, this.persistenceVideoMute, super.buildUnknownFields());
        } else {
            // Every field is passed with its name so the helper can list whichever ones are null.
            // The throw below guarantees that this branch never returns.
            ListUtils15.throwMissingFields(invoke_id, "invoke_id", retry_count, "retry_count", is_persistence_video_mute_exist, "is_persistence_video_mute_exist", persistence_video_mute, "persistence_video_mute");
            throw null;
        }
    }
}
