/*
 * Wire builder for PopupInfo4 messages; it declares no fields or methods.
 */
package app.ui;

import com.squareup.wire.Message;

public final class PopupInfo4Builder extends Message.Builder<PopupInfo4, PopupInfo4Builder> {
}
