/*
 * Wire builder for Music2 messages; it declares no members of its own.
 */
package app.ui;

import com.squareup.wire.Message;

public final class Music2Builder extends Message.Builder<Music2, Music2Builder> {
}
