/*
 * Holds the photo-mode edit state for one screen: the injected VideoPublishEditModel and a
 * LiveData of the current SingleImageData, exposed read-only as editModelData. On create it
 * registers an ActivityResultHandler with a ChooseMediaListener. When that handler accepts a
 * result, it calls buildSingleImageData and posts the outcome to singleImageLiveData.
 */
package app.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ss.android.ugc.aweme.creative.model.album.ImportVideoInfo
import com.ss.android.ugc.aweme.creative.model.edit.EditImageInfo
import com.ss.android.ugc.aweme.creative.model.edit.ImageFilterInfo
import com.ss.android.ugc.aweme.creative.model.edit.ImageStickerInfo
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData
import com.ss.android.ugc.aweme.creative.model.edit.SrcImageInfo
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

class PhotoModeEditViewModel(
    override val diContainer: DiContainer,
    private val sceneHost: SceneHost,
): BaseComponent3(), ApiComponent,
    DiContainerOwner {

    override val apiComponent: ApiComponent = this
    private val resultListener2 = LazyFactory2.lazy { ActivityResultHandler(this) }

    val singleImageLiveData: MutableLiveData<SingleImageData> = MutableLiveData()

    override val editModelData: LiveData<SingleImageData>
        get() = singleImageLiveData

    val editModel: VideoPublishEditModel by diContainer.diInject()

    /**
     * Prefers a ChooseMediaListener registered in diContainer and falls back to
     * DefaultPreviewHost. A null result means onCreate registers nothing.
     */
    private fun resolveEditModelHandler(): ChooseMediaListener? {
        return diContainer.resolveOrNull(
            null,
            ChooseMediaListener::class.java,
        ) ?: DefaultPreviewHost.create(sceneHost)
    }

    private val handler: ActivityResultListener
        get() = resultListener2.value

    override fun onCreate() {
        super.onCreate()
        val previewHost = resolveEditModelHandler()
        previewHost?.onItemDeselected(handler)
    }

    fun buildSingleImageData(imageMedia: MediaModel): SingleImageData {
        // The name joins creationId and the current milliseconds; for example, id abc at 1234 ms
        // gives abc_1234. Two calls in the same millisecond get equal names.
        val singleImageName2 = "${editModel.creationId}_${System.currentTimeMillis()}"
        val srcImageInfo =
            SrcImageInfo(imageMedia.path, imageMedia.height, imageMedia.width, null, null)

        val editImageInfo =
            EditImageInfo(
                null, null, 0, 0, false, false, -1, -1.0f, null, null, null, null, null,
                null, null, null, false, HashMap<String, String>(), false, null, null
            ).apply {
                // Uses the same width-over-height full-screen rule as the batch album builder.
                setFullScreen(ImageSizeHelper.shouldUseFullRatio(imageMedia.width.toFloat() / imageMedia.height))
            }

        // Built fresh from the media, with its path and its duration each passed twice and its
        // AIGC info carried over.
        val importVideoInfo = ImportVideoInfo(
            imageMedia.width,
            imageMedia.height, 0, 0, null, imageMedia.duration,
            imageMedia.duration, null, null, 0, 1.0f, imageMedia.path, imageMedia.path,
            false, null, imageMedia.aigcInfo, 0L,
        )
        val singleImageData = SingleImageData(
            singleImageName2,
            imageMedia.id,
            srcImageInfo,
            null,
            editImageInfo,
            ImageFilterInfo("", null, -1.0f, false, null, false, null, ""),
            null,
            ImageStickerInfo(ArrayList(), null),
            null, null, null, 0,
            imageMedia.aigcInfo,
            importVideoInfo,
            null, null, false, null, null, null, null, null,
        )
        // The result is only returned; callers decide where it goes, as ActivityResultHandler does
        // by setting singleImageLiveData.
        return singleImageData
    }


}
