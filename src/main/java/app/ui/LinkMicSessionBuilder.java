package app.ui;

import com.squareup.wire.Message;

public final class LinkMicSessionBuilder extends Message.Builder<LinkMicInteractSession2, LinkMicSessionBuilder> {
    public String extraInfo;
    public Boolean isAudio;
    public String uid;

    /**
     * Both uid and isAudio must be set for build() to return; extraInfo is optional and may stay
     * null.
     */
    @Override
    public final LinkMicInteractSession2 build() {
        String str = this.uid;
        if (str != null && this.isAudio != null) {
            return new LinkMicInteractSession2(this.uid, this.extraInfo, this.isAudio, super.buildUnknownFields());
        }
        // checkRequired reports the missing required fields by throwing
        ListUtils15.checkRequired(str, "str_uid", this.isAudio, "is_audio");
        // Ends the method without a return value; if checkRequired ever returned, this line would
        // throw a NullPointerException.
        throw null;
    }
}
