/*
 * Builder collecting the model and unknown fields before build creates a DroppedImMessage.
 */
package app.ui;

import com.squareup.wire.Message;

public final class DroppedImMessageBuilder extends Message.Builder<DroppedImMessage, DroppedImMessageBuilder> {
    public LinkMicDroppedImModel2 imModel;

    public final DroppedImMessage build() {
        LinkMicDroppedImModel2 linkMicDroppedImModel2 = this.imModel;
        if (linkMicDroppedImModel2 != null) {
            return new DroppedImMessage(linkMicDroppedImModel2, buildUnknownFields());
        }
        // Names im_model as missing. throw null guarantees the call never returns normally.
        ListUtils15.missingRequiredFields(linkMicDroppedImModel2, "im_model");
        throw null;
    }
}
