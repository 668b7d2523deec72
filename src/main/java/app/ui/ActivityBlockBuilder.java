/*
 * Wire builder type bound to ActivityBlock; it declares no members itself.
 */
package app.ui;

import com.squareup.wire.Message;

public final class ActivityBlockBuilder extends Message.Builder<ActivityBlock, ActivityBlockBuilder> {
}
