package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type named in CardBackground2's generics; it declares no fields.
 */
public final class CardBackgroundBuilder extends Message.Builder<CardBackground2, CardBackgroundBuilder> {
}
