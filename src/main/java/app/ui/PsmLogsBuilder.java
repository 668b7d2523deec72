/*
 * Builder type named by PsmLogs; it declares no members of its own.
 */
package app.ui;

import com.squareup.wire.Message;

public final class PsmLogsBuilder extends Message.Builder<PsmLogs, PsmLogsBuilder> {
}
