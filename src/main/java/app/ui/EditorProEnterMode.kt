/*
 * Holds the options for entering the editor as one immutable value; every field has a default, so
 * callers name only what differs and derive changed variants with the generated copy.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.Effect

/**
 * Every flag defaults to false except withAnim, which defaults to true.
 */
internal data class EditorProEnterMode(
    val inlineCaptionCaches: PageHost? = null,
    val hasWarnShow: Boolean = false,
    val fromEffect: Boolean = false,
    val fromSlide: Boolean = false,
    val fromSideMenu: Boolean = false,
    val fromFilter: Boolean = false,
    val withAnim: Boolean = true,
    val noMob: Boolean = false,
    val isPhotoPage: Boolean = false,
    val intent: InitIntent? = null,
    val fromCaption: Boolean = false, //是否来自文案编辑
    val isFromRetouch: Boolean = false,
    val isRetouchMultiTrackMode: Boolean = false,
    val captionCaptionTemplate: Effect? = null, //文案编辑的模板
    val fromMusicStrip: Boolean = false,
    val fromReplaceMusicStrip: Boolean = false
)
