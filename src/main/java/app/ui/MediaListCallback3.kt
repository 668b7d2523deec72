/*
 * Implements the media list callbacks by reading and writing selection state kept on a shared
 * ActionHolder2 host: the selected list and count, the preview index, the view model and the photo
 * fragment. updateMediaList keeps selectedMediaList and selectedCount in step, toggleMedia pushes
 * view model updates and refreshes the adapter, and openPreview builds a preview scene around a
 * MediaSelectionBridge and pushes it onto the host's navigation scene.
 */
package app.ui

import android.os.Bundle
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.ecommerce.base.selector.model.TikTokMediaModel

class MediaListCallback3(
    private val host: ActionHolder2
) : MediaListCallback {

    /**
     * A null list counts as zero, so with maxCount 9 and nine selected this is true, and with
     * maxCount 0 it is true before anything is chosen.
     */
    override fun isMaxSelected(): Boolean = (host.selectedMediaList?.size ?: 0) >= host.maxCount

    /**
     * Nothing happens without a view. The preview list is the view model's mediaList at this
     * moment, and currentIndex is stored on the host for the bridge's getPreviewView.
     */
    override fun openPreview(item: TikTokMediaModel, view: SmartImageView?) {
        view ?: return

        host.chooseMediaViewModel?.let { vm ->
            val mediaList = vm.mediaList
            vm.setState {
                copy(previewMediaList = mediaList, bigImagePreview = false)
            }
        }
        //判断预览打开的index
        host.currentIndex = host.indexOfMedia(item)
        // Both lambdas are evaluated when the bridge is asked, so enabled follows the selected
        // count live.
        val selectSceneBridge = MediaSelectionBridge(
            host,
            { item },
            //获取当前已选择数量
            { host.selectedCount > 0 }
        )
        //创建图片预览页面
        val previewPage = SceneFactory3.create(
            args = Bundle(),
            type = MediaPreviewScene::class.java
        )
        (previewPage as? MediaPreviewScene)?.setMediaPanel(selectSceneBridge)
        val navigate = host.findNavigationScene()
        // Without a navigation scene the page is built but never shown.
        navigate?.push(previewPage, SceneOptionsBuilder().apply { animated = true }.build())
    }

    override fun updateMediaList(mediaList: List<TikTokMediaModel>?) {
        host.selectedCount = mediaList?.size ?: 0
        host.selectedMediaList = mediaList
    }

    /**
     * beforeCount is read before any update. The adapter is refreshed whenever remove is false,
     * but when remove is true only if beforeCount was 1.
     */
    override fun toggleMedia(media: TikTokMediaModel, remove: Boolean): Int {
        val beforeCount = host.selectedMediaList?.size ?: 0
        host.chooseMediaViewModel?.setState { this.copy(bigImagePreview = false) }
        if (remove) {
            host.chooseMediaViewModel?.setState { this.copy(enterMediaIndex = media.id.toInt()) }
        } else {
            host.chooseMediaViewModel?.setState { this.copy(removeMediaIndex = media.id.toInt()) }
        }
        host.chooseMediaViewModel?.setState { this.copy(removeMediaCount = if (remove) media else null) }
        if (remove) {
            //判断是否需要更新item视图
            if (beforeCount == 1) {
                host.photoFragment?.adapter?.refreshAll()
            }
        } else {
            host.photoFragment?.adapter?.refreshAll()
        }

        // Returns the host list size after the call, or 1 when it is null or empty; three selected
        // gives 3.
        val countList = host.selectedMediaList
        return if (countList.isNullOrEmpty()) 1 else countList.size
    }

    override fun isMediaSelected(media: TikTokMediaModel?): Boolean {
        return media != null
    }

}
