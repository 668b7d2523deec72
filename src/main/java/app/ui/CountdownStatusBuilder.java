/*
 * Wire builder type bound to CountdownStatus; it declares no members itself.
 */
package app.ui;

import com.squareup.wire.Message;

public final class CountdownStatusBuilder extends Message.Builder<CountdownStatus, CountdownStatusBuilder> {
}
