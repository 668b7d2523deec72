/*
 * Wraps two live event sticker calls, which fetch the preview page sticker and configure a sticker
 * for a room. Each call creates the API through ServiceLocator and converts any exception into a
 * null or false result.
 */
package app.ui

import com.bytedance.android.live.network.response.BaseResponse
import com.bytedance.android.livesdk.comp.impl.liveeventsticker.network.ILiveEventStickerApi
import com.bytedance.android.livesdk.model.message.RoomEventMessage
import com.bytedance.android.livesdk.userservice.UserService

object LiveEventStickerRepository {

    suspend fun getPreviewPageSticker(): RoomEventMessage? {
        return try {
            // Falls back to 0 when there is no user service or user, and the request is still sent
            // with that id.
            val uid: Long = UserService.getInstance()?.user()?.currentUserId ?: 0

            val stickerApi: ILiveEventStickerApi = ServiceLocator.getInstance()
                .createApi(ILiveEventStickerApi::class.java)

            val response: BaseResponse<ILiveEventStickerApi.PreviewStickerInfoResponse?>? =
                stickerApi.getPreviewPageStickerInfo(uid)

            // Null when the response or its data is missing. An exception also yields null, so
            // callers cannot tell these cases apart.
            response?.data?.roomEventMessage
        } catch (e: Exception) {
            null
        }
    }

    suspend fun configLiveEventSticker(
        stickerId: Long?,
        categoryId: Long,
        roomId: Long,
        language: String,
        country: String,
        type: Int
    ): Boolean {
        return try {
            val stickerApi: ILiveEventStickerApi =
                ServiceLocator.getInstance().createApi(ILiveEventStickerApi::class.java)

            stickerApi.configLiveEventSticker(
                stickerId,
                categoryId,
                roomId,
                language,
                country,
                type
            )
            // True only means the call did not throw; its result is not inspected.
            true
        } catch (e: Exception) {
            false
        }
    }
}
