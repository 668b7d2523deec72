/*
 * Builder type paired with PopUpEnvelope; it declares no members of its own.
 */
package app.ui;

import com.squareup.wire.Message;

public final class PopUpEnvelopeBuilder extends Message.Builder<PopUpEnvelope, PopUpEnvelopeBuilder> {
}
