/*
 * Wire builder type bound to CountdownInfo; it declares no members itself.
 */
package app.ui;

import com.squareup.wire.Message;

public final class CountdownInfoBuilder extends Message.Builder<CountdownInfo, CountdownInfoBuilder> {
}
