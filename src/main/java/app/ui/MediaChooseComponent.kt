/*
 * Opens an album picker for exactly one photo and exposes the chosen media through LiveData.
 * refreshMedia builds the picker arguments from the DI-provided edit model and quota component,
 * then routes there with request code 10009. A caller reads the returned intent with
 * getChosenMedia and pushes the chosen item through setCurrentMedia, and observers receive it from
 * getMediaLiveData. On creation, a ChooseMediaListener is taken from DI or built from the scene
 * host, and the activity-result handler is passed to its onItemDeselected.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

class MediaChooseComponent(
    diContainer: DiContainer,
    private val sceneHost: SceneHost6
) : BaseComponent2(), MediaSelectionComponent, DiContainerOwner {

    override val diContainer = diContainer

    /**
     * Both dependencies come through property delegation on diContainer, so each access goes
     * through the DiProvider delegate rather than a field set in the constructor.
     */
    private val editModel: VideoPublishEditModel by DiProvider.provide(
        diContainer, VideoPublishEditModel::class.java, null
    )

    private val aiLiveQuotaV2Api: CacheQuotaComponent by DiProvider.provide(
        diContainer, CacheQuotaComponent::class.java, null
    )

    private val mediaLiveData = MutableLiveData<MediaModel>()
    /**
     * The same value is passed twice to the router in refreshMedia.
     */
    private val requestCode = 10009

    override val apiComponent: MediaSelectionComponent = this

    /**
     * The handler is wrapped so it is built from this component only when first needed; hdlHolder
     * reads the wrapper's value and casts it on each access.
     */
    private val lazyHdlHolder = LazyFactory2.create { ActivityResultHandler(this) }

    private val hdlHolder: ActivityResultHandler
        get() = lazyHdlHolder.value as ActivityResultHandler

    private fun buildAlbumBundle(): Bundle {
        return Bundle().apply {
            ViewUtils5.putValue("shoot_way", editModel.mShootWay, this)
            ViewUtils5.putValue("content_source", PublishEditHelper3.getContentSourceType(editModel), this)
            ViewUtils5.putValue("content_type", PublishEditHelper3.getContentTypeStr(editModel), this)
            ViewUtils5.putValue("enter_from", "video_edit_page", this)
            ViewUtils5.putValue("enter_method", editModel.shootEnterMethod, this)
            // A null aiAliveChangePhoto is sent as 0, the same as false, and true is sent as 1.
            putInt(
                "ai_alive_change_photo",
                editModel.getAILivePhotoModel().mobParam.aiAliveChangePhoto?.let { if (it) 1 else 0 } ?: 0
            )
            putInt("process_cnt", aiLiveQuotaV2Api.getQuotaLimit())
            CreationIdUtils.putCreativeInfo(this, editModel.getCreativeInfo())
            putBoolean("Key_enable_single_select_mode", false)
            // With the minimum and maximum both set to 1, the picker returns exactly one item.
            putInt("key_photo_select_min_count", 1)
            putInt("key_photo_select_max_count", 1)
            putInt("key_set_column_count", 3)
            putInt("key_support_flag", 27)
            putBoolean("album_dark_mode", true)
            putInt("key_choose_scene", 63)
            // When the gate is off, the key is left out instead of being set to false.
            if (SwipeFeatureGate.isEnabled()) {
                putBoolean("album_fluency_opt", true)
            }
        }
    }

    /**
     * Returns null for a null intent, a missing extra or an empty list, so callers never get an
     * empty list.
     */
    fun getChosenMedia(intent: Intent?): List<MediaModel>? {
        intent ?: return null
        return intent.getParcelableArrayListExtra<MediaModel>("key_choose_media_data")
            ?.takeIf { it.isNotEmpty() }
    }

    fun setCurrentMedia(media: MediaModel) {
        mediaLiveData.value = media
    }

    private fun getDefaultHdl(): ChooseMediaListener? {
        val fromDi = diContainer.resolve(null, ChooseMediaListener::class.java)
        // A listener registered in DI takes priority, and DefaultPreviewHost is built only when DI
        // has none.
        return fromDi ?: DefaultPreviewHost.create(sceneHost)
    }

    override fun getMediaLiveData(): LiveData<MediaModel> {
        return mediaLiveData
    }

    override fun refreshMedia() {
        val bundle = buildAlbumBundle()
        // Without a scene context, the method returns without routing, and the bundle it built is
        // discarded.
        val context: Context = sceneHost.sceneContext ?: return
        SchemeRouter4.get().route(context, bundle, requestCode, requestCode)
    }

    override fun onCreate() {
        super.onCreate()
        // If no listener is available, the handler is never handed over.
        getDefaultHdl()?.onItemDeselected(hdlHolder)
    }
}
