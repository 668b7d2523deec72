package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type named in Promotion2's generic signature. it builds an empty message.
 */
public final class PromotionBuilder extends Message.Builder<Promotion2, PromotionBuilder> {
    @Override
    public Promotion2 build() {
        return new Promotion2();
    }
}
