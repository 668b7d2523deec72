package app.ui;

import com.squareup.wire.Message;

/**
 * Declares no members of its own.
 */
public final class ContextInfoBuilder
extends Message.Builder {
}
