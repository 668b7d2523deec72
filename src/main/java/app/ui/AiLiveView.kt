/*
 * Inflates a rounded sheet holding a nav bar, an AI-live switch cell and an edit-prompt cell, and
 * forwards taps on the two cells to an AiLivePhotoSheetEventListener. The child-view properties
 * use findViewById, so they only resolve once the init block has inflated the layout into this
 * view. The switch's checked state follows the liveEnabled flag, which setLiveEnabled updates. The
 * listener can be set through the property or its setter, and taps made before it is set are
 * dropped.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.tiktok.lite.R

class AiLiveView(context: Context) : FrameLayout(context, null, 0) {
    /**
     * init sets this to true before checking the switch, so the switch starts on despite the false
     * default.
     */
    private var liveEnabled = false

    private val applyAILiveCell: TextCell? by lazyValue { findViewById<TextCell>(R.id.apply_ai_live_cell) }

    private val editPromptCell: TextCell? by lazyValue { findViewById<TextCell>(R.id.edit_prompt_cell) }

    private val navBarView: TuxNavBar? by lazyValue { findViewById<TuxNavBar>(R.id.nav_bar) }

    private val cellContainer: LinearLayout? by lazyValue { findViewById<LinearLayout>(R.id.cell_container) }

    private val navBar: NavActions by lazyValue {
        NavActions(context)
    }

    var aiLivePhotoSheetEventListener: AiLivePhotoSheetEventListener? = null

    init {
        liveEnabled = true
        // attachToRoot is true, so the layout's children become children of this view; every
        // findViewById lookup above depends on this call.
        LayoutInflater.from(context).inflate(R.layout.tx, this, true)
        navBarView?.setNavActions(navBar)
        // The inner cell container and this view each clip their drawing to a rounded outline.
        cellContainer?.outlineProvider = RoundedOutlineProvider(18)
        cellContainer?.clipToOutline = true
        outlineProvider = RoundedOutlineProvider(19)
        clipToOutline = true
        editPromptCell?.setSubTitleMaxLines(2)
        val aiLiveCellAccessory = getAILiveCellAccessory()
        // The safe cast yields null when the cell is missing or its accessory is not a
        // SwitchCell3, and then the switch wiring is skipped.
        if (aiLiveCellAccessory != null) {
            aiLiveCellAccessory.checked(liveEnabled)
            val switchView = aiLiveCellAccessory.loadingContainer.container
            // Switch clicks are debounced by a configurable interval
            val interval = SettingsManager.getInstance()
                .getLongValue(31744, 500L, "studio_ai_alive_switch_interval", true)
            // A view holds one click listener, so this replaces the spinner-showing listener
            // LoadingContainer put on the same container. A click only notifies the listener and
            // never changes liveEnabled.
            switchView.setOnClickListener(DebounceClickListener(interval) {
                aiLivePhotoSheetEventListener?.onAILiveSwitchClick()
            })
            aiLiveCellAccessory.loadingContainer.container.setViewMargins(top = 0)
        }
        val editPromptCellAccessory = getEditPromptCellAccessory()
        // The edit-prompt wiring runs only if its accessory is an AccessoryBuilder.
        if (editPromptCellAccessory != null) {
            editPromptCellAccessory.view.setViewMargins(top = 5.5.toDp().toPx())
            editPromptCellAccessory.setOnClickListener {
                aiLivePhotoSheetEventListener?.onEditPromptClick()
            }
        }
    }

    private fun getAILiveCellAccessory(): SwitchCell3? {
        return applyAILiveCell?.accessory as? SwitchCell3
    }

    private fun getEditPromptCellAccessory(): AccessoryBuilder? {
        return editPromptCell?.accessory as? AccessoryBuilder
    }

    /**
     * Updates both the stored flag and the visible switch so they stay in step.
     */
    fun setLiveEnabled(enabled: Boolean) {
        liveEnabled = enabled
        getAILiveCellAccessory()?.checked(enabled)
    }

    fun setEditPromptSubtitle(subtitle: String) {
        editPromptCell?.subtitle = subtitle
    }

    fun setAILivePhotoSheetEventListener(listener: AiLivePhotoSheetEventListener?) {
        this.aiLivePhotoSheetEventListener = listener
    }
}
