package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type named in Promotion2's generic signature. It declares no members.
 */
public final class PromotionBuilder extends Message.Builder<Promotion2, PromotionBuilder> {
}
