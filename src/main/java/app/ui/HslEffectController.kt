/*
 * Handles events from the HSL adjustment panel and applies them to the editor. onChannelSelected
 * adds an HSL adjust filter with every channel at 0.5 and stores the matching segment on the
 * selected item as nleFilter. onProgressChanged then maps seek bar positions to values and applies
 * them through that stored filter, so it does nothing until a segment has been attached.
 * onColorChanged tags the selected segment, refreshes the selected row, marks the filter, posts
 * the item to the editor and sends an analytics event with the intensities.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLESegmentHSLFilter

/**
 * 封装 HSL 面板事件处理与效果应用。
 */
class HslEffectController(
    val host: HslAdjustPanel
) : HslPanelListener {

    /**
     * Reset here only closes the host's dialog.
     */
    override fun onReset() {
        host.dialog?.close()
    }

    override fun onColorChanged(item: HslItemData) {
        // Two extras are written on the selected segment: the last adjust type (HSL) and the last
        // chosen color value.
        host.playerComponent?.getSelected()?.let { head ->
            head.setExtra("last_adjust_item", AdjustType.HSL.nleName)
            head.setExtra("last_hsl_item", item.colorValue.toString())
        }
        val adapter = host.panelState.adapter
        adapter.selectedItem?.let { selected ->
            adapter.notifyItemChanged(adapter.items.indexOf(selected))
        }
        // The pending-sync flag is set before the item is posted to the editor.
        host.hasPendingSync = true
        item.nleFilter?.let { filter ->
            host.playerComponent?.filterEditor?.markFilter(filter, "edit_hsl_key", false)
        }
        host.postToEditor { item }
        val editorApi = host.editorProInitApi
        // True only when the whole chain is non-null and isTemplateCreate is true; in any other
        // case the event reports "0".
        val hasApi = editorApi?.getInitData()?.getValue()?.isTemplateCreate == true
        host.publishEditModel?.let { publishModel ->
            host.playerComponent?.let { player ->
                val color = item.colorValue.toString()
                // Each intensity is formatted to two decimals, so 0.5 is sent as "0.50".
                val hue = CallProxy.format("%.2f", *arrayOf<Any?>(item.hIntensity))
                val saturation = CallProxy.format("%.2f", *arrayOf<Any?>(item.sIntensity))
                val lightness = CallProxy.format("%.2f", *arrayOf<Any?>(item.lIntensity))
                val eventParams = EditEventParams.create(-1L, publishModel, player, -1 to -1)
                eventParams.addParam("is_from_create_template", if (hasApi) "1" else "0")
                eventParams.addParam("is_editor_pro", "1")
                eventParams.addParam("color", color)
                eventParams.addParam("hue", hue)
                eventParams.addParam("saturation", saturation)
                eventParams.addParam("lightness", lightness)
                // The event is only sent when both publishEditModel and playerComponent are
                // present.
                EventTracker43.trackEventAll("hsl_value_adjust", eventParams.params)
            }
        }
    }

    override fun onChannelSelected(item: HslItemData, channel: HslChannel) {
        // Playback is paused before the check below, so it pauses even when the item already has a
        // filter.
        host.playerComponent?.player?.pause(false)
        // An item that already has a segment is left alone, so selecting a channel again does not
        // add a second filter.
        if (item.nleFilter != null) return
        val presenter = host.hslPresenter
        // 0.5 matches seek bar index 100 under the index/200 mapping used in onProgressChanged,
        // which is the same point that vibrates there.
        val adjustCreate = host.createSlideBarSettings(channel, 0.5, item.colorValue)
        val hslParam = HSLParam(adjustCreate.color, 0.5, 0.5, 0.5)
        val effect = presenter.effect ?: return
        // False when there is no editor or main track.
        val addedInEditor = presenter.editor?.getMainTrack()?.let { track ->
            TimelineQueries.hasAdjustSlot(track)
        } ?: false
        val param = AdjustParam(
            effectPath = effect.getUnzipPath(),
            adjustAlpha = 0f,
            type = AdjustType.HSL,
            addFromType = AddFromType.EDITOR_PRO,
            effectId = effect.getResourceId(),
            isOnlyOnImage = false,
            isAddedInEditor = addedInEditor,
            hslParam = hslParam,
            false
        )
        presenter.editor?.getSelected()?.let { head ->
            if (!head.getEnable()) head.setEnable(true)
        }
        presenter.editor?.editTrackController?.canApplyFilter(param, CommitMode.COMMIT)
        val slot = presenter.editor?.getSelected() ?: return
        val nleModel = EditorUtils.modelOf(presenter.editor)
        // For a global adjust slot, the candidates are the segments from its shadow tracks plus
        // the slot itself. Otherwise they are the slot's adjust filters. In both cases the first
        // candidate whose LJIILJJIL() equals the requested color is kept.
        val segment = if (TimelineQueries.isGlobalAdjustSlot(slot)) {
            TimelineQueries.getShadowTracksForSlot(nleModel, slot)
                .map { track -> track.LJIILLIIL().firstSlotOf()?.LJIJJLI() }
                .map { mainSegment -> NLESegmentHSLFilter.LJIILIIL(mainSegment) }
                .plus(element = NLESegmentHSLFilter.LJIILIIL(slot.LJIJJLI()))
                .firstOrNull { seg -> seg?.LJIILJJIL() == adjustCreate.color }
        } else {
            slot.LJIJI()
                .filter { TimelineQueries.isAdjustFilter(it) }
                .firstOrNull { filter -> NLESegmentHSLFilter.LJIILIIL(filter.LIZJ())?.LJIILJJIL() == adjustCreate.color }
                .let { filter -> NLESegmentHSLFilter.LJIILIIL(filter?.LIZJ()) }
        }
        // When nothing matches, the item keeps a null nleFilter, and later seek bar changes return
        // early.
        segment ?: return
        val currentItem = presenter.adapter.selectedItem ?: return
        currentItem.nleFilter = segment
    }

    override fun onProgressChanged(index: Int, fromSeekBar: Boolean, item: HslItemData, channel: HslChannel) {
        // Only changes from the seek bar are applied; changes made in code are ignored.
        if (fromSeekBar) {
            if (index == 100) {
                host.activity?.let { activity -> VibratorHelper2(activity).playPattern(0) }
            }
            // Index 0 maps to 0.0, 100 to 0.5, 150 to 0.75 and 200 to 1.0.
            val value = (index.toFloat() / 200f).toDouble()
            val adjustCreate = host.createSlideBarSettings(channel, value, item.colorValue)
            val presenter = host.hslPresenter
            val currentItem = presenter.adapter.getCurrentItem() ?: return
            val filter = currentItem.nleFilter ?: return
            presenter.editor?.editTrackController?.applyFilterParams(filter, adjustCreate)
            // Non-null intensities are copied back onto the selected item, so the next
            // onColorChanged event reports them.
            presenter.adapter.selectedItem?.let { selected ->
                adjustCreate.hue?.let { hue -> selected.hIntensity = hue }
                adjustCreate.saturation?.let { saturation -> selected.sIntensity = saturation }
                adjustCreate.lightness?.let { lightness -> selected.lIntensity = lightness }
            }
        }
    }

}
