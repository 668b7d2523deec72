/*
 * Wire builder for Aweme2 messages; it adds no fields or methods.
 */
package app.ui;

import com.squareup.wire.Message;

public final class Aweme2Builder extends Message.Builder<Aweme2, Aweme2Builder> {
}
