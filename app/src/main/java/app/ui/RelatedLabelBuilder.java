package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type required by the message's generics; it declares no fields.
 */
public final class RelatedLabelBuilder extends Message.Builder<RelatedLabel, RelatedLabelBuilder> {
    @Override
    public RelatedLabel build() {
        return new RelatedLabel();
    }
}
