/*
 * Wire builder for KeyValuePair messages; its body declares no members at all.
 */
package app.ui;

import com.squareup.wire.Message;

public final class KeyValuePairBuilder extends Message.Builder<KeyValuePair, KeyValuePairBuilder> {
}
