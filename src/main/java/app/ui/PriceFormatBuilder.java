/*
 * Wire builder for PriceFormat messages; it declares no members of its own.
 */
package app.ui;

import com.squareup.wire.Message;

public final class PriceFormatBuilder extends Message.Builder<PriceFormat, PriceFormatBuilder> {
}
