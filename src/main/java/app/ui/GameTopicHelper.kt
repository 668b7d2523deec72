/*
 * Fetches the hashtag list for the stored game tag ids, reusing a response already cached in the
 * data channel unless the force-update flag is set. Each fresh response is stored back into the
 * channel before the success callback runs. Also picks the matching game tag out of a list.
 */
package app.ui

import androidx.fragment.app.Fragment
import com.bytedance.android.live.base.model.HashtagResponse
import com.bytedance.android.live.broadcast.api.HashTagResp
import com.bytedance.android.livesdk.dataChannel.GameTagIdListForceUpdate
import com.bytedance.android.livesdk.hashtag.HashtagApi
import com.bytedance.android.livesdk.model.GameTag
import com.bytedance.ies.sdk.datachannel.DataChannel

object GameTopicHelper {

    const val DEFAULT_VALUE = 0

    fun fetchHashtagList2(
        dataChannel: DataChannel?,
        fragment: Fragment,
        onSuccess: (resp: HashtagResponse) -> Unit,
        onError: () -> Unit
    ): RequestHandle? {
        var gameIds: String? = null
        // Only a stored true forces a network request; false or absent lets a cached response
        // short-circuit it.
        if (dataChannel?.get(GameTagIdListForceUpdate::class.java) == true) {
            gameIds = dataChannel?.get(GameTagIdKey::class.java)
        } else {
            dataChannel?.get(HashTagResp::class.java)?.let {
                onSuccess.invoke(it)
                // Null is returned because no request was started.
                return null
            }
            gameIds = dataChannel?.get(GameTagIdKey::class.java)
        }
        return ApiProvider.getApi(HashtagApi::class.java)
            .fetchHashtagList(gameIds)
            .compose(ResponseMapper())
            .compose(FragmentLifecycleTransformer.bind(fragment))
            .subscribe({
                dataChannel?.put(HashTagResp::class.java, it)
                onSuccess.invoke(it)
            }) {
                onError.invoke()
            }
    }

    fun findSelectedGameTag(tagHolder: HashtagGameTag, source: List<GameTag>?): GameTag? {
        // A tag with id -1 is returned as it is, without looking it up in the list
        if (tagHolder.gameTag?.id == -1L) {
            return tagHolder.gameTag
        }
        // A null source yields null; otherwise the first tag whose id equals the holder's wins.
        return (source ?: emptyList()).find { it?.id == tagHolder.gameTag?.id }
    }
}
