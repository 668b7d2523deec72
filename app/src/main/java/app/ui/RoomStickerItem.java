/*
 * Final BooleanLiveData subtype bound to RoomSticker that adds no members of its own.
 */
package app.ui;

import com.bytedance.android.livesdk.model.RoomSticker;

public final class RoomStickerItem extends BooleanLiveData<RoomSticker> {
}
