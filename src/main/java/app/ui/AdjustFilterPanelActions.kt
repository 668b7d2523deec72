package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlin.jvm.internal.AFwS270S0000000_32

class AdjustFilterPanelActions(
    @JvmField val panel: AdjustPanelComponent
) : AdjustFilterPanelListener {

    override fun onCancel(): Unit {
        val api = panel.effectPanelApi
        if (api != null) {
            api.clearSource()
        }
        panel.showMessage(AFwS270S0000000_32.`get$arr$`(194))
    }

    override fun applyPanelState(): Unit {
        panel.getEditorController().setPanelState(true, false)
    }

    override fun onReset(): Unit {
        panel.resetAdjust()
    }

    override fun onEditReady(): Unit {
        panel.getEditorController().setPanelState(false, true)
        val infoApi = panel.initDataComponent
        val templateCreate = infoApi != null &&
            infoApi.getInitData()?.value?.isTemplateCreate == true
        val editModel: VideoPublishEditModel? = panel.publishEditModel
        if (editModel != null) {
            val context = panel.playerComponent
            if (context != null) {
                EventReporter12.report(editModel, context, templateCreate)
            }
        }
    }

    override fun release(): Unit {
        val dialog = panel.dialog
        if (dialog != null) {
            dialog.close()
        }
    }

    override fun onItemClick(item: AdjustItemData): Unit {
        panel.previewAdjustItem(item)
    }

    override fun onAdjustItemClick(position: Int, item: AdjustItemData): Unit {
        panel.onAdjustItemClick(item, position)
    }

    override fun onItemChanged(position: Int, item: AdjustItemData): Unit {
        panel.onIntensityChanged(position, item)
    }

    override fun onSeek(type: AdjustType, position: Int): Unit {
        panel.reportAdjustShow(type, position)
    }

    override fun showIntensityToast(value: Int, show: Boolean, item: AdjustItemData, index: Int, flag: Boolean): Unit {
        panel.showIntensityToast(value, show, item, index, flag)
    }
}
