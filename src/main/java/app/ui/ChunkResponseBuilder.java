/*
 * Builder type paired with ChunkResponse, with no fields or build logic of its own.
 */
package app.ui;

import com.squareup.wire.Message;

public final class ChunkResponseBuilder extends Message.Builder<ChunkResponse, ChunkResponseBuilder> {
}
