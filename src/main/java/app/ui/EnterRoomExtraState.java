/*
 * Holder subclass typed to EnterRoomExtra, with no initial value of its own.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.model.EnterRoomExtra;

public final class EnterRoomExtraState extends WritableValueHolder<EnterRoomExtra> {
}
