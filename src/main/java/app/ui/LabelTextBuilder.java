/*
 * Wire builder for LabelText messages; it declares no fields or methods.
 */
package app.ui;

import com.squareup.wire.Message;

public final class LabelTextBuilder extends Message.Builder<LabelText, LabelTextBuilder> {
}
