/*
 * Wire builder type bound to ConsentResponse; it declares no members itself.
 */
package app.ui;

import com.squareup.wire.Message;

public final class ConsentResponseBuilder extends Message.Builder<ConsentResponse, ConsentResponseBuilder> {
}
