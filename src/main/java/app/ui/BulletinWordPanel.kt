/*
 * Builds the bulletin word template picker shown in a dialog. bindDialog finds its views, wires
 * clicks and scrolling, loads templates for boardType through the view model and subscribes to the
 * results, then logs a page-show event and disables the done action on the channel. setBoardInfo
 * must run before bindDialog, because boardType and entrance are read there. The subscription is
 * kept so that dismissAll can dispose of it.
 */
package app.ui

import android.app.Dialog
import android.content.Context
import android.text.BidiFormatter
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.livesdk.comp.api.pcs.ui.decoration.EnableDoneEvent
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.viewmodel.BulletinWordViewModel
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.google.android.flexbox.FlexboxLayoutManager
import com.ss.android.ugc.tiktok.lite.R

class BulletinWordPanel(
    val context: Context,
    override val lifecycle: Lifecycle,
    val channel: DataChannel?,
    val viewModel: BulletinWordViewModel
) : BoardItemEditView, AbilityHostAware {
    /**
     * Inflated at construction with no parent, so views can be looked up before the dialog shows
     * it.
     */
    val root: View = ViewUtils5.inflate(R.layout.g1p, ViewUtils5.layoutInflater(context), null)
    var subscription: Subscription? = null
    /**
     * Default board_entrance value, overwritten by setBoardInfo.
     */
    var entrance: String = "live_take_page"
    var boardType = 0
    var openGuideFunction: ((Boolean, Boolean) -> Unit)? = null
    var flagUpdater: ((Boolean) -> Unit)? = null
    var confirmButton: ScalableTextView2? = null
    var infoIcon: LiveIconView? = null
    val adapter = BoardTemplateAdapter2(BoardTemplateChooseListener(this))
    var wordsList: RecyclerView? = null
    var inputView: GuideTextView? = null
    var emptyView: View? = null
    var rootGroup: ViewGroup? = null
    var submitButton: ScalableTextView2? = null

    override fun bindDialog(dialog: Dialog?) {
        dialog?.window?.setSoftInputMode(3)
        // Board type 1 puts "1" in the title's second placeholder, and any other type puts "3".
        // Both numbers are bidi-wrapped so they keep their order in a right-to-left layout.
        val which = if (boardType != 1) "3" else "1"
        root.findViewById<TextView>(R.id.title).text = DisplayUtils3.getStringFormatted(
            R.string.ump,
            BidiFormatter.getInstance(DisplayUtils3.isRtl()).unicodeWrap("0"),
            BidiFormatter.getInstance(DisplayUtils3.isRtl()).unicodeWrap(which)
        )
        inputView = root.findViewById(R.id.n40)
        emptyView = root.findViewById(R.id.gy2)
        wordsList = root.findViewById(R.id.words_content)
        wordsList?.apply {
            adapter = this@BulletinWordPanel.adapter
            layoutManager = FlexboxLayoutManager(this@BulletinWordPanel.context, 0).apply {
                LJJIFFI(0)
                LJJII(1)
                LJJI(2)
                LJJIII(0)
            }
        }
        rootGroup = root.findViewById(R.id.ix2)
        submitButton = root.findViewById(R.id.w19)
        submitButton?.let {
            PrivacyTextBinder.bindClickableLinkText(it, context)
        }
        infoIcon = root.findViewById(R.id.be7)
        confirmButton = root.findViewById(R.id.fq4)
        emptyView?.let { view ->
            ViewUtils5.bindClick(SelectionClearClickListener(this), view)
        }
        wordsList?.addOnScrollListener(ScrollIdleListener3(this))
        val bulletinCloseIcon = root.findViewById<LiveIconView>(R.id.x9l)
        setThrottledClick(500L, bulletinCloseIcon, BulletinWordCancelLambda(this))
        // The close icon tint comes from the R.attr.esi color in a themed context and is left
        // unchanged when that resolves to null.
        context?.let { ctx ->
            val themedCtx = ThemeContextFactory.create(ctx, true)
            ThemeAttrResolver2.resolveColor(R.attr.esi, themedCtx)?.let {
                bulletinCloseIcon.setIconTint(it)
            }
        }
        infoIcon?.let { icon ->
            ViewUtils5.bindClick(icon, CancelClickListener(this))
        }
        confirmButton?.let { button ->
            ViewUtils5.bindItemClick(button, ConfirmButtonClickListener(this))
        }
        // Loading starts before the subscription is made, and the error, loading and success
        // callbacks all take this panel.
        viewModel.loadTemplates(boardType, false)
        subscription = viewModel.asyncSubscribe(
            ResponsePropertyReference2,
            this,
            onError = BoardItemRefreshFunction(this),
            onLoading = BoardItemReleaseFunction(this),
            onSuccess = BoardItemDataUpdateFunction(this)
        )
        // Local copies read the fields once for the event.
        val entrance = entrance
        val boardType = boardType
        val monitorEvent = EventFactory.createEvent("livesdk_board_slot_template_page_show")
        monitorEvent.appendParam(entrance, "board_entrance")
        monitorEvent.appendParam(boardType, "board_type")
        monitorEvent.send()
        // Done stays disabled when the panel opens; a null channel skips this.
        channel?.put(EnableDoneEvent::class.java, false)
    }

    override fun setBoardData(function: app.ui.OpenEditGuideSheetFunction?) {
        openGuideFunction = function
    }

    /**
     * No-op: this panel ignores per-item enabling.
     */
    override fun setItemEnabled(index: Int, enabled: Boolean) {}

    override fun setFlagUpdater(updater: app.ui.BoardItemEditFlagUpdater?) {
        flagUpdater = updater
    }

    override fun setBoardInfo(boardType: Int, entrance: String) {
        this.boardType = boardType
        this.entrance = entrance
    }

    override fun getContentView(): View = root
    override fun onResume() {}
    /**
     * Only the subscription is released; views and listeners stay bound, and before bindDialog
     * this does nothing.
     */
    override fun dismissAll() { subscription?.dispose() }
}
