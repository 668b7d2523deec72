package app.ui;

import com.squareup.wire.internal.Internal;
import com.squareup.wire.Message;

public final class LinkMicSessionBuilder extends Message.Builder<LinkMicInteractSession2, LinkMicSessionBuilder> {
    public String streamId;
    public Boolean isAudio;
    public String strUid;

    /**
     * Both strUid and isAudio must be set for build() to return; streamId is optional and may stay
     * null.
     */
    @Override
    public final LinkMicInteractSession2 build() {
        String str = this.strUid;
        if (str != null && this.isAudio != null) {
            return new LinkMicInteractSession2(this.strUid, this.streamId, this.isAudio, super.buildUnknownFields());
        }
        throw Internal.missingRequiredFields(str, "str_uid", this.isAudio, "is_audio");
    }
}
