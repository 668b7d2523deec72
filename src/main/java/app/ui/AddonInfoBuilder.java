/*
 * Wire builder for AddonInfo messages; it adds no fields or methods.
 */
package app.ui;

import com.squareup.wire.Message;

public final class AddonInfoBuilder extends Message.Builder<AddonInfo, AddonInfoBuilder> {
}
