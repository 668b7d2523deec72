/*
 * Base view for editing block words shown as chips in a BlockWordFlowLayout. Subclasses supply the
 * layout id, the chip view, initViews and refreshWords, while a BlockWordPresenter loads, adds and
 * removes words and reports back through the BlockWordCallback methods here. Construction inflates
 * the layout, wires the edit text listeners and the chip delete listener, then refreshes. bind
 * must follow, to give the presenter its room, user and page before it loads words. Loaded words
 * are appended in server order, new words go to the front, and removed words are found by their
 * shown text.
 */
package app.ui

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import com.bytedance.android.live.broadcast.api.blockword.model.BlockWord
import com.bytedance.android.live.design.widget.LiveEditText
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker
import com.ss.android.ugc.tiktok.lite.R

abstract class BlockWordEditView(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int
) : FrameLayout(context, attrs, defStyleAttr), BlockWordCallback {

    private val requester = BlockWordPresenter(this)

    internal var maxWordsCount: Long = 0L
    /**
     * Default shown in the hint until onWordsLoaded replaces it with the server length.
     */
    internal var maxSingleWordLength: Int = 30
    internal var hasSheet: Boolean = false
    private var anchor: Boolean = false
    var onAddSuccessCallback: (() -> Unit)? = null

    var lengthFilter: InputFilter.LengthFilter? = null

    // Views are looked up on first access and cached.
    var blockWordEditTextFromXml: LiveEditText? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.bsw)
            }
            return field
        }

    var blockWordEditTextHintFromXml: BaseTextView? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.bsx)
            }
            return field
        }

    var flowLayoutFromXml: BlockWordFlowLayout? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.hz5)
            }
            return field
        }

    init {
        val textWatcher = TextWatcherDispatcher(this, 3)
        val actionListener = BlockWordEditorActionListener(context, this)
        // The !! lookups below need the layout inflated first; before it, findViewById returns
        // null and they throw.
        inflate(context, getLayoutId(), this)
        blockWordEditTextFromXml!!.addTextChangedListener(textWatcher)
        blockWordEditTextFromXml!!.setOnEditorActionListener(actionListener)
        initViews()

        // Only asks the presenter to remove the word; the chip leaves the layout in onWordRemoved.
        flowLayoutFromXml!!.setDeleteListener {
            requester.removeBlockWord(it)
        }
        val maxLines = getMaxLinesInFoldedStatus()
        flowLayoutFromXml!!.setMaxLinesInFoldStatus(maxLines)
        refreshWords()
        refreshHint()
    }

    fun setAnchor(anchor: Boolean) {
        this.anchor = anchor
    }

    /**
     * anchor is overwritten with isHost, so this replaces any earlier setAnchor value, and this
     * view sets similarEnabled to false on every bind.
     */
    fun bind(
        secUid: String?,
        roomId: Long,
        pageName: String,
        isHost: Boolean,
        hasSheet: Boolean
    ) {
        requester.apply {
            this.isHost = isHost
            this.secUid = secUid
            this.roomId = roomId
            similarEnabled = false
            this.eventPage = pageName
        }
        requester.loadBlockWords()
        this.hasSheet = hasSheet
        anchor = isHost
    }

    override fun onRequestStart() {}

    override fun onRequestEnd() {}

    /**
     * Only ApiServerException is handled. Codes 80070 to 80073 map to the toast_type values
     * limited, illegal, lengthy and existed, show the server prompt and log it: for example, 80073
     * shows ex.prompt and sends existed. Any other code shows the generic string R.string.wnp and
     * returns with no event.
     */
    override fun onError(ex: Throwable) {
        if (ex is ApiServerException) {
            val toastType: String
            when (ex.errorCode) {
                80070 -> {
                    toastType = "limited"
                }

                80071 -> {
                    toastType = "illegal"
                }

                80072 -> {
                    toastType = "lengthy"
                }

                80073 -> {
                    toastType = "existed"
                }

                else -> {
                    ToastUtils.showToast(R.string.wnp)
                    return
                }
            }
            ToastUtils.showToastText(ex.prompt)
            LiveEventFactory.createEvent("livesdk_stopword_set_toast").apply {
                setChannelGlobals()
                putValue(
                    toastType,
                    "toast_type"
                )
                send()
            }
        }
    }

    override fun onWordsLoaded(
        blockWords: MutableList<BlockWord>?,
        maxCount: Long, maxLength: Long
    ) {
        // Limits from the server replace the defaults; maxLength is narrowed to Int for the hint.
        maxWordsCount = maxCount
        maxSingleWordLength = maxLength.toInt()
        // Each word goes in at childCount - 1, just before the trailing non-word child, so server
        // order is kept: with only that child present, the first word lands at 0 and the next at
        // 1.
        for (blockWord in blockWords!!) {
            val flowLayout = flowLayoutFromXml!!
            flowLayout.addBlockWordView(blockWord, createWordView(), flowLayout.childCount - 1)
        }

        refreshWords()
        refreshHint()
    }

    override fun onWordAdded(blockWord: BlockWord) {
        // Index 0 puts the newest word first.
        flowLayoutFromXml!!.addBlockWordView(blockWord, createWordView(), 0)
        refreshWords()
        onAddSuccessCallback?.invoke()
        LiveEventFactory.createEvent("livesdk_stopword_set_success").apply {
            setChannelGlobals()
            putValue(blockWord.content, "context")
            // user_type is host when anchor is set, otherwise moderator.
            putValue(if (anchor) "host" else "moderator", "user_type")
            send()
        }
    }

    override fun onWordRemoved(removedWord: BlockWord) {
        val flowLayout = flowLayoutFromXml!!
        flowLayout.removing = true
        // The last child is not a word view, so it is skipped.
        for (i in 0..flowLayout.childCount - 2) {
            if (flowLayout.getChildAt(i).findViewById<AppCompatTextView>(R.id.bss).text == removedWord.content) {
                RemoveViewCausedNPEChecker.recordViewRemovedPoint(flowLayout, null)
                flowLayout.removeViewAt(i)
                break
            }
        }
        refreshWords()
        LiveEventFactory.createEvent("livesdk_stopword_cancel").apply {
            setChannelGlobals()
            putValue(
                removedWord.content,
                "context"
            )
            send()
        }
    }

    fun refreshHint() {
        blockWordEditTextHintFromXml!!.text =
            context.getString(R.string.oo5, maxSingleWordLength)
    }

    abstract fun initViews()

    internal abstract fun getLayoutId(): Int

    abstract fun createWordView(): View

    abstract fun refreshWords()

    /**
     * Called from init, so an override must not depend on subclass fields, which are not yet
     * initialized at that point.
     */
    internal open fun getMaxLinesInFoldedStatus(): Int {
        return 1
    }
}
