package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type named by KeyValue; it declares no members of its own.
 */
public final class KeyValueBuilder2 extends Message.Builder<KeyValue, KeyValueBuilder2> {
}
