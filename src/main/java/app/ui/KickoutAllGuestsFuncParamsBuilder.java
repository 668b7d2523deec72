/*
 * Mutable holder filled by the adapter or by newBuilder. build returns a
 * KickoutAllGuestsFuncParams only when both the param (kept in micPosition) and the callback are
 * set.
 */
package app.ui;

import com.squareup.wire.Message;

public final class KickoutAllGuestsFuncParamsBuilder extends Message.Builder<KickoutAllGuestsFuncParams, KickoutAllGuestsFuncParamsBuilder> {
    public LinkMicKickoutAllGuestsParam2 micPosition;
    public MoltenFfiInstanceMsg2 callback;

    public KickoutAllGuestsFuncParams build() {
        LinkMicKickoutAllGuestsParam2 param = this.micPosition;
        MoltenFfiInstanceMsg2 callback = this.callback;
        if (param != null && callback != null) {
            return new KickoutAllGuestsFuncParams(this.micPosition, this.callback, super.buildUnknownFields());
        } else {
            // Both value-name pairs are passed so the helper can name whichever ones are null. The
            // throw after it keeps this branch from ever returning.
            ListUtils15.throwMissingFields(param, "param", callback, "callback");
            throw null;
        }
    }
}
