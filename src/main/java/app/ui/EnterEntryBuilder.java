/*
 * Wire builder for EnterEntry messages; it declares no members of its own.
 */
package app.ui;

import com.squareup.wire.Message;

public final class EnterEntryBuilder extends Message.Builder<EnterEntry, EnterEntryBuilder> {
}
