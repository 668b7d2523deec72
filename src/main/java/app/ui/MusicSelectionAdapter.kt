/*
 * Adapter that shows music rows as highlight rows or tip rows, gated by a supplied boolean
 * function. Creation picks the holder by view type; binding takes the model at the position from
 * mmItems, binds it, enables or dims the row, then reports it to actionListener.
 */
package app.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS561S0100000_34

class MusicSelectionAdapter(
    launch: DiContainer,
    val selectionState: MusicPanelCallback4,
    autoMusic: AutoMusicListener,
    config: MusicSectionConfig,
    isSelectionEnabled: AwS561S0100000_34
) : MusicComparator(launch, selectionState, autoMusic, config) {
    /**
     * Evaluated on every isSelectable and bind call, so a change in its answer takes effect at the
     * next bind.
     */
    val isSelectionEnabled: Function0<Boolean> = isSelectionEnabled

    /**
     * When the gate is off, only a model that merges with the current AVMusic is selectable; with
     * no current music, nothing is.
     */
    override fun isSelectable(model: MusicModel?): Boolean {
        if (isSelectionEnabled.invoke()) return super.isSelectable(model)
        val music: AVMusic? = current
        val sameMergedMusic = music != null && MusicHelper.isSameMergedMusic(
            AVMusicConverter.toMusicModel(music), model
        )
        return sameMergedMusic
    }

    override fun onBindBasicViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        val model = mmItems?.let { list ->
            return@let getItem(i, list) as MusicModel?
        }
        // True when selection is off or the model is unlimited, with a null model counting as
        // limited. For example, selection on with a limited model gives false, so the row is
        // disabled and dimmed to 0.4 with a 0.3 cover.
        val isUnSelectAll = !isSelectionEnabled.invoke() || (model?.isUnlimitedMusic ?: false)

        if (viewHolder is HighlightMusicHolder) {
            val baseHolder: MusicViewHolder = viewHolder
            baseHolder.bind(i, model, isSelectable(model), selectedIndex == i, true, playingIndex == i)
            if (isUnSelectAll) {
                baseHolder.itemView.isClickable = true
                baseHolder.itemView.isEnabled = true
                baseHolder.titleTextView?.setTextAlpha(1.0f)
                baseHolder.artistView?.setTextViewAlpha(1.0f)
                baseHolder.subtitleView?.setTextViewAlpha(1.0f)
                // The selected row's cover stays at 0.66 alpha even when the row is enabled.
                baseHolder.coverView?.run { if (i == selectedIndex) imageAlpha = 0.66f else imageAlpha = 1f }
            } else {
                baseHolder.itemView.isClickable = false
                baseHolder.itemView.isEnabled = false
                baseHolder.titleTextView?.setTextAlpha(0.4f)
                baseHolder.artistView?.setTextViewAlpha(0.4f)
                baseHolder.subtitleView?.setTextViewAlpha(0.4f)
                baseHolder.coverView?.imageAlpha = 0.3f
                baseHolder.newBadgeView?.run { stopWashHand(); alpha = 0.4f }
            }
            // Styling is still applied for a null model; only the played callback is skipped.
            val musicModel = model ?: return
            actionListener.onMusicPlayed(musicModel, i)
        } else {
            if(viewHolder is MusicTipViewHolder){
                model ?: return
                viewHolder.bind(model)
            }
        }
    }

    override fun onCreateBasicViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View type 6 gets the tip layout; every other type gets a highlight row sharing
        // sectionConfig and selectionState.
        return if (viewType == 6){
            MusicTipViewHolder(inflate(parent.context.inflaterFrom(),R.layout.i1u,parent,false))
        } else HighlightMusicHolder(sectionConfig, inflate(parent.context.inflaterFrom(), R.layout.i3g, parent, false), selectionState)
    }
}
