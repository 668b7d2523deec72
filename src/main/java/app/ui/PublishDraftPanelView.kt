/*
 * Draft panel variant with a friends-only checkbox, a toggle row, and publish and draft buttons.
 * bind sets the checkbox from draftPanelSelectedVisibility and attaches listeners built from the
 * model and the two runnables. It then sizes both buttons to draftPublishButtonHeight and
 * registers a global layout listener on the publish button. updateDraftSize only updates the draft
 * size label and ignores totalSize, and bindCoverUrls does nothing.
 */
package app.ui

import Y.ACListenerS115S0200000_15
import Y.ACListenerS134S0100000_15
import Y.ACListenerS89S0300000_15
import Y.AObjectS377S0100000_15
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.tiktok.lite.R

/**
 * 草稿面板, 含好友可见开关与发布按钮
 */
class PublishDraftPanelView(
    activity: HostActivity
) : FrameLayout(activity, null, 0), DraftPanelBinder {
    private val root = ViewUtils5.inflate(ViewUtils5.layoutInflater(activity), R.layout.d89, this, true)
    private val draftSizeText = root?.findViewById<TuxTextView>(R.id.vz_)
    private val checkBox = root?.findViewById<PanelCheckBox>(R.id.r63)
    private val toggleRow = root?.findViewById<View>(R.id.r64)
    private val primaryButton = root?.findViewById<PanelButton>(R.id.ta1)
    private val draftButton = root?.findViewById<PanelButton>(R.id.qu6)

    /**
     * "Friends" maps to isPrivate 2 and any other choice to 0, with subscribe-only always cleared;
     * throws if creativeModel is null.
     */
    fun setPostPrivacyFromDraftPanelChoice(model: VideoPublishEditModel) {
        model.creativeModel!!.privacySettingModel.isSubscribeOnly = false
        model.isPrivate = if (model.creativeModel!!.postPageModel.draftPanelModel.draftPanelSelectedVisibility == "Friends") 2 else 0
    }

    override fun updateDraftSize(totalSize: Long?, draftSize: Long?) {
        // An unknown draft size, or one at or below the alert limit, shows a fixed string; a
        // larger one shows its formatted size highlighted.
        if (draftSize == null || draftSize <= PublishViewHelper.draftSizeAlertLimit()) {
            draftSizeText?.text = getContext().getString(R.string.rge)
        } else {
            draftSizeText?.text = PublishViewHelper.highlightKeyword(
                getContext(),
                FileSizeFormatter.format(draftSize)
            )
        }
    }

    override fun bindCoverUrls(count: Int, urls: List<out UrlModel>) = Unit

    override fun bind(model: VideoPublishEditModel, draftRunnable: AObjectS377S0100000_15, publishRunnable: AObjectS377S0100000_15) {
        // A divider is added on every call, so binding twice adds two.
        root?.findViewById<ViewGroup>(R.id.ugn)?.addView(PublishViewHelper.createDividerView(context))
        // Set before the checked listener below is attached, so this initial value does not reach
        // PublishToggleListener.
        checkBox?.isChecked = model.creativeModel!!.postPageModel.draftPanelModel.draftPanelSelectedVisibility == "Friends"
        checkBox?.let { checkBox ->
            ViewUtils5.setCheckedListener(
                checkBox,
                PublishToggleListener(
                    model,
                    16
                )
            )
        }
        toggleRow?.let {
            ViewUtils5.setClick(ACListenerS134S0100000_15(this, 93), it)
        }
        primaryButton?.let {
            ViewUtils5.setButtonClick(it, ACListenerS115S0200000_15(publishRunnable, this, 35))
        }
        draftButton?.let {
            ViewUtils5.setButtonClick(it, ACListenerS89S0300000_15(this, model, draftRunnable, 11))
        }

        // The dp height from the model is converted to pixels and applied to both buttons; a
        // button without layoutParams keeps its size.
        val buttonHeight = model.creativeModel!!.postPageModel.draftPanelModel.draftPublishButtonHeight
        primaryButton?.layoutParams?.height = DimensionUtils2.toPixelSize(DpConverter2.toPx(buttonHeight))
        draftButton?.layoutParams?.height = DimensionUtils2.toPixelSize(DpConverter2.toPx(buttonHeight))

        // The layout listener is added to the observer and also recorded in
        // ViewTreeObserverRegistry under the OnGlobalLayoutListener type.
        primaryButton?.viewTreeObserver?.let {
            val listener = DraftSizeLayoutListener(this, 5)
            it.addOnGlobalLayoutListener(listener)
            ViewTreeObserverRegistry.registerObserver(it, listener, ViewTreeObserver.OnGlobalLayoutListener::class.java)
        }
        primaryButton?.minTextSize = 10f
    }
}
