/*
 * Wire builder for IconUrls messages; its body declares no fields or methods.
 */
package app.ui;

import com.squareup.wire.Message;

public final class IconUrlsBuilder extends Message.Builder<IconUrls, IconUrlsBuilder> {
}
