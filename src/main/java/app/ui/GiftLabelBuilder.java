package app.ui;

import com.squareup.wire.Message;

/**
 * Empty builder type that only fills Message's generic signature.
 */
public final class GiftLabelBuilder extends Message.Builder<GiftLabel, GiftLabelBuilder> {
}
