/*
 * Empty Wire builder type that fills the builder parameter of RichBlock3.
 */
package app.ui;

import com.squareup.wire.Message;

public final class RichBlockBuilder2 extends Message.Builder<RichBlock3, RichBlockBuilder2> {
}
