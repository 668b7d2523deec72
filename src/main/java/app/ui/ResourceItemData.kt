/*
 * One panel item, made of its effect, source panel, selection, download state, progress and an
 * optional extra font effect.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.Effect

data class ResourceItemData(
    val effect: Effect?,
    val fromPanel: String,
    var isSelected: Boolean,
    var downloadState: DownloadState,
    var progress: Int,
    var extraFontEffect: Effect?,
)
