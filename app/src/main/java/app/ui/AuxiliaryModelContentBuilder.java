package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type for AuxiliaryModelContentMessage; build() makes an empty AuxiliaryModelContentMessage.
 */
public final class AuxiliaryModelContentBuilder extends Message.Builder<AuxiliaryModelContentMessage, AuxiliaryModelContentBuilder> {
    @Override
    public AuxiliaryModelContentMessage build() {
        return new AuxiliaryModelContentMessage();
    }
}
