/*
 * Builder that holds the model and unknown fields until build creates an ImMessage.
 */
package app.ui;

import com.squareup.wire.Message;

public final class ImMessageBuilder extends Message.Builder<ImMessage, ImMessageBuilder> {
    public LinkMicImModel2 imModel;

    public final ImMessage build() {
        LinkMicImModel2 linkMicImModel2 = this.imModel;
        if (linkMicImModel2 != null) {
            return new ImMessage(linkMicImModel2, buildUnknownFields());
        }
        // Reports im_model as missing. throw null makes sure build cannot return without it.
        ListUtils15.missingRequiredFields(linkMicImModel2, "im_model");
        throw null;
    }
}
