/*
 * Wire builder type bound to AdInfo; it declares no members itself.
 */
package app.ui;

import com.squareup.wire.Message;

public final class AdInfoBuilder extends Message.Builder<AdInfo, AdInfoBuilder> {
}
