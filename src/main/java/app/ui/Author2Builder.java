/*
 * Wire builder for Author2 messages; it declares no fields or methods of its own.
 */
package app.ui;

import com.squareup.wire.Message;

public final class Author2Builder extends Message.Builder<Author2, Author2Builder> {
}
