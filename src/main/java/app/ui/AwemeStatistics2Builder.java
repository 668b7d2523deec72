/*
 * Wire builder type bound to AwemeStatistics2; it declares no members itself.
 */
package app.ui;

import com.squareup.wire.Message;

public final class AwemeStatistics2Builder extends Message.Builder<AwemeStatistics2, AwemeStatistics2Builder> {
}
