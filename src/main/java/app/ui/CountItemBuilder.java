/*
 * Wire builder for CountItem messages; it declares no fields or methods of its own.
 */
package app.ui;

import com.squareup.wire.Message;

public final class CountItemBuilder extends Message.Builder<CountItem, CountItemBuilder> {
}
