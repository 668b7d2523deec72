package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type required by the Message signature. it builds an empty message.
 */
public final class SpecificationLinkBuilder extends
        Message.Builder<SpecificationLink2, SpecificationLinkBuilder> {
    @Override
    public SpecificationLink2 build() {
        return new SpecificationLink2();
    }
}
