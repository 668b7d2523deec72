package app.ui;

import com.squareup.wire.Message;

/**
 * Wire builder type bound to PriceDescription; it declares no members itself.
 */
public final class PriceDescriptionBuilder extends Message.Builder<PriceDescription, PriceDescriptionBuilder> {
}
