package app.ui;

import com.squareup.wire.Message;

/**
 * Wire builder type bound to NoticeInfo; it declares no members itself.
 */
public final class NoticeInfoBuilder extends Message.Builder<NoticeInfo, NoticeInfoBuilder> {
}
