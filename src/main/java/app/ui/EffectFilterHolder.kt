/*
 * After the base state binding, an extra icon is hidden when the effect is the panel's selection
 * or when the injected filter rejects its id.
 */
package app.ui

import android.view.View
import android.widget.ImageView
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.tiktok.lite.R

class EffectFilterHolder(
    view: View,
    downloadView: StickerDownloadView,
    repository: StickerController2,
    sessionState: EffectRepository8,
    panelState: EffectPanelState,
    val filter: (String) -> Boolean
) : BaseEffectHolder(view, downloadView, repository, sessionState, panelState) {

    override fun onClick(view: View) {
        super.onClick(view)
    }

    override fun onBindExtra(position: Int, status: DownloadState7?, progress: Int?, data: Any) {
        bindEffectState(data as Effect, status, progress, position)
    }

    override fun bindEffectState(
        effect: Effect,
        status: DownloadState7?,
        progress: Int?,
        position: Int
    ) {
        super.bindEffectState(effect, status, progress, position)
        val favoriteIcon = itemView.findViewById<ImageView>(R.id.al2)
        val matchesSelected = effectMatcher?.matches(panelState.getSelectedEffect(), effect) == true
        val passesFilter = effect.effectId.let { filter(it) }
        // The icon is visible only when the filter returns true and the effect is not selected. If
        // the filter returns false, or the effect is selected, it is GONE.
        val visibility = if (!passesFilter || matchesSelected) View.GONE else View.VISIBLE
        ViewUtils5.setVisibility(visibility, favoriteIcon)
    }
}
