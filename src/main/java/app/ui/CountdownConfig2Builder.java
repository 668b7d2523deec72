/*
 * Wire builder type bound to CountdownConfig2; it declares no members itself.
 */
package app.ui;

import com.squareup.wire.Message;

public final class CountdownConfig2Builder extends Message.Builder<CountdownConfig2, CountdownConfig2Builder> {
}
