/*
 * Wire builder for Price2 messages; it adds no members of its own.
 */
package app.ui;

import com.squareup.wire.Message;

public final class Price2Builder extends Message.Builder<Price2, Price2Builder> {
}
