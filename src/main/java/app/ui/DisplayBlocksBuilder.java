/*
 * Wire builder for DisplayBlocks messages; it declares no fields or methods.
 */
package app.ui;

import com.squareup.wire.Message;

public final class DisplayBlocksBuilder extends Message.Builder<DisplayBlocks, DisplayBlocksBuilder> {
}
