/*
 * Declares no members; RichText2 names it as its builder type.
 */
package app.ui;

import com.squareup.wire.Message;

public final class RichTextBuilder4 extends Message.Builder<RichText2, RichTextBuilder4> {
}
