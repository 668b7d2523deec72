/*
 * Decides whether image editing skips the auto-cut page by combining the edit entry, the screen
 * size and the album's supportDoNotAutoCut flag. configure must run first. It sets autoCutMode,
 * may write the album flag, and copies that flag into doNotAutoCutSupport, which shouldSkipAutoCut
 * then reads. Both fields live on a singleton, so the latest configure call decides every later
 * read.
 */
package app.ui

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import com.ss.android.ugc.aweme.creative.model.CreativeModel

/**
 * 自动跳过自动裁剪页配置
 *
 * 决定图片编辑是否跳过自动裁剪页面。
 * 根据编辑入口、屏幕尺寸和图集数据中的配置综合判断。
 */
object AutoCutConfig3 {
    /** 默认是否不自动裁剪 */
    val doNotAutoCutDefault by LazyFactory2.createLazy {
        // Reads the system-wide screen layout, not a context's layout. It is true only when the
        // large-screen flag is on and the masked size is LARGE or bigger.
        val layoutSize = Resources.getSystem()
            .configuration.screenLayout and
                Configuration.SCREENLAYOUT_SIZE_MASK
        if (FlagHolderBeech.largeScreenEnabled.value &&
            layoutSize >= Configuration.SCREENLAYOUT_SIZE_LARGE
        ) {
            true
        } else {
            false
        }
    }

    /** 图集数据中的 supportDoNotAutoCut 值 */
    var doNotAutoCutSupport: Int = 0

    /** 由编辑入口和屏幕尺寸决定的模式，2 表示跳过 */
    var autoCutMode: Int = 0

    /**
     * 是否跳过自动裁剪
     */
    val shouldSkipAutoCut: Boolean
        get() {
            // Mode 2 wins outright. Otherwise flag 1 forces no skip, flag 2 forces a skip, and 0
            // or any other value falls back to the default.
            return if (autoCutMode == 2) {
                true
            } else when (doNotAutoCutSupport) {
                0 -> doNotAutoCutDefault
                1 -> false
                2 -> true
                else -> doNotAutoCutDefault
            }
        }

    /**
     * 配置跳过裁剪
     */
    fun configure(context: Context, model: CreativeModel) {
        val isEditTab = model.isFromEditTab
        val isPhotoEdit = isEditTab &&
                model.creativeFlowData.editorProModel?.openEditToolType == "photo_editor" &&
                model.creationTypeModel.creationMode == 2
        autoCutMode = if (isPhotoEdit) {
            2
        } else if (FlagHolderBeech.largeScreenEnabled.value &&
            context.resources.configuration.screenLayout and
            Configuration.SCREENLAYOUT_SIZE_MASK >=
            Configuration.SCREENLAYOUT_SIZE_LARGE
        ) {
            2
        } else {
            0
        }

        // Only non-draft edits get the flag rewritten from the default (2 to skip, 1 not to skip).
        // Drafts keep their stored value.
        if (!model.draftInfoModel.isDraft) {
            if (doNotAutoCutDefault) {
                model.imageAlbumModel?.supportDoNotAutoCut = 2
            } else {
                model.imageAlbumModel?.supportDoNotAutoCut = 1
            }
        }
        // A missing album maps to 0, so shouldSkipAutoCut then uses the default.
        doNotAutoCutSupport =
            model.imageAlbumModel?.supportDoNotAutoCut ?: 0
    }
}
