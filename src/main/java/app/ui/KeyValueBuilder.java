package app.ui;

import com.squareup.wire.Message;

/**
 * Exists only as the builder type parameter and declares nothing.
 */
public final class KeyValueBuilder extends Message.Builder<KeyValueMessage, KeyValueBuilder> {
}
