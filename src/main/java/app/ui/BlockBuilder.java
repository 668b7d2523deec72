/*
 * Wire builder for Block messages; it declares no fields or methods of its own.
 */
package app.ui;

import com.squareup.wire.Message;

public final class BlockBuilder extends Message.Builder<Block, BlockBuilder> {
}
