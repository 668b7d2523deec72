/*
 * Wire builder for AnnouncementProto messages; its body declares no members.
 */
package app.ui;

import com.squareup.wire.Message;

public final class AnnouncementProtoBuilder extends Message.Builder<AnnouncementProto, AnnouncementProtoBuilder> {
}
