/*
 * Builder type named by PsmLogList; it declares no members of its own.
 */
package app.ui;

import com.squareup.wire.Message;

public final class PsmLogListBuilder extends Message.Builder<PsmLogList, PsmLogListBuilder> {
}
