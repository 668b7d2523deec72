/*
 * Switches a VideoPublishEditModel between video and slideshow content and keeps process-wide
 * MV-photo state in two fields. Enabling stashes the model's mvCreateVideoData and clears the
 * photo MV flags. Disabling restores the stash and sets the flags again. The init block registers
 * two listeners and two model callbacks with EditorProLoadHooks when the object is first used.
 */
package app.ui

import com.ss.android.ugc.aweme.mvtheme.MvCreateVideoData
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

/**
 * Manages MV-photo mode state: saves/restores MV configuration when toggling
 * between MV mode and normal video mode.
 */
object MvPhotoModeHelper {

    @kotlin.jvm.JvmField
    var mvModeEnabled: Boolean = false

    @kotlin.jvm.JvmField
    var savedMvCreateVideoData: MvCreateVideoData? = null

    init {
        EditorProLoadHooks.addListener(MvPhotoModeLoadListener())
        EditorProLoadHooks.addListener(MvPhotoModeSaveListener())
        EditorProLoadHooks.addModelCallback { model -> applyMvMode(model, true) }
        EditorProLoadHooks.addModelCallback { model -> applyMvMode(model, false) }
    }

    @kotlin.jvm.JvmStatic
    fun applyMvMode(model: VideoPublishEditModel, enable: Boolean) {
        if (enable) {
            mvModeEnabled = true
            model.setPhotoMvMode(false)
            model.setPhotoMvMode1080p(false)
            model.setPhotoMvMusic(false)
            // Held until the next disable; a disable without a prior enable sets the model's
            // mvCreateVideoData to null.
            savedMvCreateVideoData = model.mvCreateVideoData
            model.mvCreateVideoData = null
            model.avetParameter.setContentType("video")
        } else {
            mvModeEnabled = false
            model.setPhotoMvMode(true)
            model.setPhotoMvMode1080p(true)
            model.setPhotoMvMusic(true)
            model.mvCreateVideoData = savedMvCreateVideoData
            // Cleared so a stash is restored at most once.
            savedMvCreateVideoData = null
            model.avetParameter.setContentType("slideshow")
        }
    }
}
