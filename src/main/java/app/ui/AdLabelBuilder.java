/*
 * Wire builder type bound to AdLabel; it declares no members itself.
 */
package app.ui;

import com.squareup.wire.Message;

public final class AdLabelBuilder extends Message.Builder<AdLabel, AdLabelBuilder> {
}
