/*
 * Wire builder for MediaExtraInfo messages; its body declares no fields or methods.
 */
package app.ui;

import com.squareup.wire.Message;

public final class MediaExtraInfoBuilder extends Message.Builder<MediaExtraInfo, MediaExtraInfoBuilder> {
}
