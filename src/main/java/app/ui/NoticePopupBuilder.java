/*
 * Wire builder for NoticePopup messages; it adds no fields or methods.
 */
package app.ui;

import com.squareup.wire.Message;

public final class NoticePopupBuilder extends Message.Builder<NoticePopup, NoticePopupBuilder> {
}
