/*
 * Builder type for NotifyPlatforms, filling Message's second type parameter.
 */
package app.ui;

import com.squareup.wire.Message;

public final class NotifyPlatformsBuilder extends Message.Builder<NotifyPlatforms, NotifyPlatformsBuilder> {
}
