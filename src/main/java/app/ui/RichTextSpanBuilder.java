/*
 * Names the builder type used in RichTextSpan's generic signature; it declares no members.
 */
package app.ui;

import com.squareup.wire.Message;

public final class RichTextSpanBuilder extends Message.Builder<RichTextSpan, RichTextSpanBuilder> {

}
