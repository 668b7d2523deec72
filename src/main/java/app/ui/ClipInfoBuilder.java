/*
 * Wire builder type bound to ClipInfo; it declares no members itself.
 */
package app.ui;

import com.squareup.wire.Message;

public final class ClipInfoBuilder extends Message.Builder<ClipInfo, ClipInfoBuilder> {
}
