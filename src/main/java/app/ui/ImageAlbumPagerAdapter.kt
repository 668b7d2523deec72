/*
 * Pages over the images of an album, with one scene per image. On creation, the extra stickers are
 * appended to each image's sticker list, and each image id gets a stable index in order of first
 * appearance. Scenes are tracked by image id. This lets them be looked up by position, given new
 * positions when the list changes, and have their preview surfaces shown or hidden together.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.creative.model.edit.ImageAlbumData
import com.ss.android.ugc.aweme.creative.model.edit.ImageStickerInfo
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData
import com.ss.android.ugc.aweme.editSticker.model.StickerItemModel

class ImageAlbumPagerAdapter(
    private val creativeInfo: CreativeInfo,
    private val creativeModel: CreativeModel,
    private val albumData: ImageAlbumData,
    sceneHost: SceneHost,
    private val editState: PhotoModeEditState,
    private val onFinish: () -> Unit,
    private val diContainer: DiContainer,
    private val extraStickers: List<StickerItemModel>,
) : BaseScenePagerAdapter(sceneHost) {

    /**
     * Replaced by updateImageList, after which albumData.imageList may differ; getItemPosition
     * compares against both.
     */
    private var imageList: List<SingleImageData>
    /**
     * Keeps an id's index once assigned, even after the image leaves the list; ids a, b, a, c give
     * a=0, b=1, c=2.
     */
    private val stickerIndexMap = mutableMapOf<String, Long>()
    private val sceneById = mutableMapOf<String, SceneHost>()

    init {
        imageList = albumData.imageList
        imageList.forEach { image ->
            val combined = ArrayList(image.stickerInfo.stickers)
            combined.addAll(extraStickers)
            // Replaces each image's sticker info in place, so the album's own images carry the
            // extra stickers afterwards.
            image.stickerInfo = ImageStickerInfo(
                combined,
                image.stickerInfo.recoverStickers,
            )
            val id = image.id
            if (id != null && !stickerIndexMap.containsKey(id)) {
                stickerIndexMap[id] = stickerIndexMap.size.toLong()
            }
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        // Prefers removing by value, which covers a scene stored under a key other than this
        // position's id; otherwise it falls back to the id at the position.
        activeScenes.remove(item as Scene)
        if (sceneById.containsValue(item)) {
            val keysToRemove = sceneById.entries.filter { it.value == item }.map { it.key }
            for (key in keysToRemove) {
                sceneById.remove(key)
            }
        } else {
            val imageId = getImageIdAt(position)
            if (sceneById.containsKey(imageId) && sceneById[imageId] == item) {
                sceneById.remove(imageId)
            }
        }
    }

    override fun getItemPosition(item: Any): Int {
        // -2 marks the item as no longer present in the adapter
        val itemScene = item as? ImageEditItemScene ?: return -2
        // A scene whose image data no longer equals the album's copy is reported gone, so the
        // pager rebuilds it.
        val currentImageData = albumData.imageList.find { it.id == itemScene.imageData.id }
        if (currentImageData != itemScene.imageData) {
            return -2
        }
        // Otherwise its position is its index in imageList, or gone when the id is not there.
        val index = imageList.indexOfFirst { it.id == itemScene.imageData.id }
        return if (index >= 0) index else -2
    }

    /**
     * Uses getImageIdAt, so with 3 images position 4 reads image 1; the list must be non-empty,
     * since the modulo divides by its size.
     */
    fun getSceneAt(position: Int): SceneHost? {
        val imageId = getImageIdAt(position)
        return sceneById[imageId]
    }

    // positions wrap around the image list
    fun getImageIdAt(position: Int): String = ListProtector.get(imageList, position % imageList.size).id

    fun updateImageList(newList: List<SingleImageData>) {
        newList.forEach { image ->
            val id = image.id
            if (id != null && !stickerIndexMap.containsKey(id)) {
                stickerIndexMap[id] = stickerIndexMap.size.toLong()
            }
        }
        imageList = newList
        // Scenes still tracked are told their new index before the pager refreshes.
        newList.forEachIndexed { index, image ->
            val scene = sceneById[image.id] as? ImageEditItemScene
            scene?.position = index
        }
        notifyDataSetChanged()
    }

    fun updateSurfaceVisibility(visible: Boolean) {
        sceneById.values.forEach { scene ->
            val editScene = scene as ImageEditItemScene
            // Scenes not yet created are skipped.
            if (editScene.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                if (visible && editScene.shouldSurfaceBeVisible) {
                    editScene.surfaceView.visibility = View.VISIBLE
                }
                if (!visible && editScene.surfaceView.visibility == View.VISIBLE) {
                    editScene.surfaceView.visibility = View.GONE
                }
                // A surface left gone, whether hidden now or before, marks its scene not ready.
                if (editScene.surfaceView.visibility == View.GONE) {
                    Logger.i("change surface surface is gone")
                    editScene.isSurfaceReady = false
                }
            }
        }
    }

    override fun getCount(): Int = imageList.size
}
