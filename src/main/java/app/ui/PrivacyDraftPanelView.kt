/*
 * Inflates the draft panel layout into this FrameLayout and fills it from a VideoPublishEditModel.
 * bind wires clicks on the draft row, size row and arrow to handlers built from the model and the
 * two runnables. It also sets the visibility label from draftPanelSelectedVisibility and enlarges
 * the arrow's touch area. updateDraftSize refreshes both size labels, while bindCoverUrls does
 * nothing. Views are looked up once at construction and may be null, so every use is null-safe.
 */
package app.ui

import Y.ACListenerS115S0200000_15
import Y.ACListenerS89S0300000_15
import Y.AObjectS377S0100000_15
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.tiktok.lite.R

/**
 * 草稿面板, 显示草稿大小与可见范围
 */
class PrivacyDraftPanelView(
    activity: HostActivity
) : FrameLayout(activity, null, 0), DraftPanelBinder {
    private val root = ViewUtils5.inflate(ViewUtils5.layoutInflater(activity), R.layout.d87, this, true)
    private val draftSizeText = root?.findViewById<TuxTextView>(R.id.vz_)
    private val row = root?.findViewById<View>(R.id.qu6)
    private val arrowView = root?.findViewById<View>(R.id.qxe)
    private val privacyText = root?.findViewById<TuxTextView>(R.id.qxg)
    private val sizeRow = root?.findViewById<View>(R.id.ta1)
    private val sizeText = sizeRow?.findViewById<TuxTextView>(R.id.fug)
    /**
     * Read once at construction, and a missing current user counts as not private; it only picks
     * the label for "Everyone".
     */
    private val isPrivateAccount = ServiceLocator30.getService().getAccountService().getCurrentUser()?.isPrivateAccount ?: false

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
        // Total size is shown only when LongValueChecker accepts it; the 0L fallback only
        // satisfies the non-null parameter.
        if (LongValueChecker.isValid(totalSize)) {
            sizeText?.text = getContext().getString(R.string.rgu, FileSizeFormatter.format(totalSize ?: 0L))
        } else {
            sizeText?.text = getContext().getString(R.string.rgo)
        }
    }

    override fun bindCoverUrls(count: Int, urls: List<out UrlModel>) = Unit

    override fun bind(model: VideoPublishEditModel, draftRunnable: AObjectS377S0100000_15, publishRunnable: AObjectS377S0100000_15) {
        // A divider is added on every call, so binding twice adds two.
        root?.findViewById<ViewGroup>(R.id.ugn)?.addView(PublishViewHelper.createDividerView(context))
        row?.let {
            ViewUtils5.setClick(ACListenerS89S0300000_15(this, model, draftRunnable, 8), it)
        }
        sizeRow?.let {
            ViewUtils5.setClick(ACListenerS115S0200000_15(publishRunnable, this, 32), it)
        }
        arrowView?.let {
            ViewUtils5.setClick(ACListenerS115S0200000_15(this, model, 33), it)
        }
        // Any visibility value other than the two handled leaves the label blank.
        privacyText?.text = when (model.creativeModel!!.postPageModel.draftPanelModel.draftPanelSelectedVisibility) {
            "Everyone" -> if (isPrivateAccount) getContext().getString(R.string.rgk) else getContext().getString(R.string.rgj)
            "Friends" -> getContext().getString(R.string.rgl)
            else -> ""
        }
        arrowView?.let {
            // Extends the hit area 16dp on the start side and 12dp on the end side, 10dp above and
            // 14dp below, by swapping left and right in RTL; the parent is null when it is not a
            // ViewGroup.
            val delegatePadding = if (RtlUtils6.isRtl(context)) {
                Rect(
                    DimensionUtils2.toPixelSize(DpConverter2.toPx(12)),
                    DimensionUtils2.toPixelSize(DpConverter2.toPx(10)),
                    DimensionUtils2.toPixelSize(DpConverter2.toPx(16)),
                    DimensionUtils2.toPixelSize(DpConverter2.toPx(14))
                )
            } else {
                Rect(
                    DimensionUtils2.toPixelSize(DpConverter2.toPx(16)),
                    DimensionUtils2.toPixelSize(DpConverter2.toPx(10)),
                    DimensionUtils2.toPixelSize(DpConverter2.toPx(12)),
                    DimensionUtils2.toPixelSize(DpConverter2.toPx(14))
                )
            }
            TouchAreaHelper.expandHitRect(delegatePadding, it, it.parent as? ViewGroup)
        }
    }
}
