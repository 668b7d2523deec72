package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type of RelatedLabel; it declares no fields, so build() makes an empty RelatedLabel.
 */
public final class RelatedLabelBuilder extends Message.Builder<RelatedLabel, RelatedLabelBuilder> {
    @Override
    public RelatedLabel build() {
        return new RelatedLabel();
    }
}
