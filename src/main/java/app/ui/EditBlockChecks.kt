package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VideoEditPageUtils
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlin.jvm.internal.AFwS178S0000000_4

object EditBlockChecks {

    var layoutReady = false
    var forceLayout = false
    val layoutMode = LazyFactory2.create(AFwS178S0000000_4.`get$arr$`(5054))

    fun isEnabled(): Boolean =
        (!layoutReady && currentMode() != 0) || forceLayout

    fun isEnabledFor(model: VideoPublishEditModel?): Boolean {
        if (model != null) {
            return PublishEditHelper3.isPhotoCreationMode(model)
                    && !VideoEditPageUtils.isNormalContent(model)
                    && isEnabled()
        }
        return isEnabled()
    }

    fun updateLayoutState(model: VideoPublishEditModel) {
        val creativeModel = model.creativeModel
        val isNormal = VideoEditPageUtils.isNormalContent(model)
        val canDifferentiate = if (!isNormal && AutoCutConfig3.shouldSkipAutoCut() && !creativeModel.onThisDayData.isFromOnThisDay) {
            if (EditFlowHelper.isLocalSaveAllowed(model)) 1 else 0
        } else 0

        val fromEditPhoto = if (DirectShootGate.isActive() && model.creativeModel.editPhotoModel.isFromEditPhoto) 1 else 0
        val directShootOnly = if (DirectShootGate.isActive() && fromEditPhoto == 0) 1 else 0
        val cameraAlbumGate = if (PublishEditHelper3.isCameraPhotoAlbum(model)
            && (LookupHolder2745.lazyValue.value as Boolean)
            && GatedIntSwitchA.isEnabled()) 1 else 0

        if (!creativeModel.draftInfoModel.isDraft) {
            val imageAlbumModel = creativeModel.imageAlbumModel
            imageAlbumModel?.isDifferentiatedLayout = canDifferentiate != 0 && currentMode() != 0 && (directShootOnly == 0 || cameraAlbumGate != 0)
        }
        val imageAlbumModel = creativeModel.imageAlbumModel
        layoutReady = !(imageAlbumModel != null && imageAlbumModel.isDifferentiatedLayout && canDifferentiate != 0)
    }

    fun currentMode(): Int = (layoutMode.value as Number).toInt()

    fun isMode3Enabled(): Boolean =
        isEnabled() && currentMode() == 3 || forceLayout
}
