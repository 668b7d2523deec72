/*
 * Passes slash data results to the post page's shared view model. Only the first success becomes
 * the post response, and every error marks the refresh as failed.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.detail.container.PoiListApi
import com.ss.android.ugc.aweme.poi.detail.post.PoiPostPageFragment
import com.ss.android.ugc.aweme.slash.component.BaseComponentData

internal class PoiPostPageDataCallback(
    private val state: BooleanBox,
    private val fragment: PoiPostPageFragment,
) : SlashDataCallback {
    override fun onSuccess(data: BaseComponentData) {
        "onSuccess data=$data"
        // 只处理第一次返回的数据
        if (state.element) return
        // Data of any other type passes null on, and the flag is still set.
        val response = (data as? PoiListApi.PoiMergedListResponse)
        fragment.shareViewModel.updatePoiPostResponse(response)
        state.element = true
    }

    override fun onError(throwable: Throwable) {
        "onError throwable=$throwable"
        // Errors ignore the flag, so each error sets the refresh state to Fail.
        fragment.shareViewModel.setStateImmediate {
            copy(listState = listState.copy(refresh = Fail(throwable)))
        }
    }
}
