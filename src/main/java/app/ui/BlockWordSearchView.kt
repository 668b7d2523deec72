/*
 * Shows a room's block words in a RecyclerView with a search box and an empty state. Removals go
 * to a BlockWordPresenter and adds go to onSelectCallback. bind must run first: it stores the
 * channel and page, sets up the presenter, creates the adapter and fetches words. The presenter
 * reports back through the BlockWordCallback methods, which update the adapter's words and
 * allWords together and then call refreshViews. Outside the page live_take_page, a pair of word
 * list and limits goes through the DataChannel: getBlockWords reuses it via cd0, onWordsLoaded
 * passes a fresh copy to SS0, and onWordRemoved edits it in place.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.live.broadcast.api.blockword.model.BlockWord
import com.bytedance.android.live.broadcast.api.blockword.model.BlockWordGetExtra
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.live.design.widget.LiveEditText
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R

class BlockWordSearchView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0), BlockWordCallback {

    private val requester = BlockWordPresenter(this)
    private var dataChannel: DataChannel? = null

    /**
     * Defaults until onWordsLoaded supplies the server limits; maxCount caps adds in onAddClicked
     * and feeds the count tip.
     */
    private var maxCount = 500L
    private var maxLength = 30
    private var isHost = false
    private var loaded = false
    var anchor = false
    private var adapter: BlockWordAdapter? = null
    /**
     * Receives maxLength when an add is allowed.
     */
    private var onSelectCallback: ((Int) -> Unit)? = null
    private var pageName: String = ""

    // Views are looked up on first access and cached.
    var searchGroupFromXml: LinearLayout? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.tm5)
            }
            return field
        }

    var searchIvCancelFromXml: LiveIconView? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.tnd)
            }
            return field
        }

    var searchEditFromXml: LiveEditText? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.tkd)
            }
            return field
        }

    var addBlockKeywordBtnFromXml: LoadingIconButton? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.a5y)
            }
            return field
        }

    var blockWordListFromXml: RecyclerView? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.bt0)
            }
            return field
        }

    var keywordsNumTipFromXml: ScalableTextView2? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.ll8)
            }
            return field
        }

    var emptyContainerFromXml: LinearLayout? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.gnq)
            }
            return field
        }

    var contentContainerFromXml: ConstraintLayout? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.ejo)
            }
            return field
        }

    var emptyAddBlockKeywordBtnFromXml: LoadingIconButton? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.gn_)
            }
            return field
        }

    var searchEmptyViewFromXml: LinearLayout? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.tkk)
            }
            return field
        }

    init {
        val textWatcher = TextWatcherDispatcher(this, 1)
        // Inflating first lets the cached view getters below find their views.
        inflate(context, R.layout.g01, this)

        setVisible(searchGroupFromXml!!)

        searchIvCancelFromXml!!.bindClickListener { onClickCancel() }

        searchEditFromXml!!.requestFocus()
        searchEditFromXml!!.setOnClickWhenDisabled {
            refreshViews()
        }

        searchEditFromXml!!.removeTextChangedListener(textWatcher)
        searchEditFromXml!!.addTextChangedListener(textWatcher)

        // The list's add button and the empty state's add button both go through onAddClicked.
        addBlockKeywordBtnFromXml!!.setOnClickWhenDisabled {
            onAddClicked()
        }

        emptyAddBlockKeywordBtnFromXml!!.setOnClickWhenDisabled {
            onAddClicked()
        }
    }

    /**
     * On live_take_page the presenter always loads. Elsewhere, a pair cached under
     * BlockWordListState is reused when present: it is fed to onWordsLoaded as if freshly loaded,
     * which also passes a copy back through SS0, and its size is logged. Without one, the
     * presenter loads.
     */
    private fun getBlockWords() {
        if (pageName == "live_take_page") {
            requester.loadBlockWords()
        } else {
            val cachedBlockWords =
                dataChannel?.cd0(BlockWordListState::class.java) as Pair<MutableList<BlockWord>, BlockWordGetExtra>?
            if (cachedBlockWords != null) {
                onWordsLoaded(
                    cachedBlockWords.first,
                    cachedBlockWords.second.maxCount,
                    cachedBlockWords.second.maxLength
                )
                AdminEventFactory.createEvent("ttlive_fetch_sensitive_word").apply {
                    putValue(cachedBlockWords.first.size, "list_size")
                    send()
                }
            } else {
                requester.loadBlockWords()
            }
        }
    }

    /**
     * Must be called before words can show, since the adapter is created here and onWordsLoaded
     * and onWordAdded skip the list while it is null. Unlike the edit view, this one gives the
     * presenter similarEnabled true.
     */
    fun bind(
        channel: DataChannel?,
        isHost: Boolean,
        secUid: String?,
        roomId: Long,
        pageName: String,
        onSelectCallback: ((Int) -> Unit)?
    ) {
        dataChannel = channel
        this.isHost = isHost
        this.onSelectCallback = onSelectCallback
        this.pageName = pageName
        requester.apply {
            this.isHost = isHost
            this.secUid = secUid
            this.roomId = roomId
            this.similarEnabled = true
            this.eventPage = pageName
        }
        adapter = BlockWordAdapter { onRemoveClicked(it) }
        val blockWordList = blockWordListFromXml!!
        blockWordList.adapter = adapter
        blockWordList.layoutManager = LinearLayoutManager(blockWordList.context)
        setVisible(blockWordListFromXml!!)
        getBlockWords()
    }

    override fun onRequestStart() {

    }

    override fun onRequestEnd() {
        loaded = true
    }

    override fun onError(ex: Throwable) {

    }

    private fun onRemoveClicked(word: BlockWord) {
        requester.removeBlockWord(word)
    }

    /**
     * The search text is cleared before the limit check. With maxCount 500, 500 words shows the
     * R.string.oo3 toast, while 499 calls onSelectCallback with maxLength; with no adapter, the
     * count is 0.
     */
    fun onAddClicked() {
        val editable = EditTextProxy.getText(
            searchEditFromXml!!,
            CallToken(
                "dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yeeYHolk6i4pACa1t8DwyJN/jPIU8grk3wujEiCsamTfWhaqN4GxWOxvyQ==",
                null
            )
        )
        editable?.clear()
        if ((adapter?.words?.size ?: 0) >= maxCount) {
            ToastUtils.showToast(R.string.oo3)
        } else {
            onSelectCallback?.invoke(maxLength)
        }
    }

    override fun onWordsLoaded(
        blockWords: MutableList<BlockWord>?,
        maxCount: Long, maxLength: Long
    ) {
        loaded = true
        this.maxCount = maxCount
        this.maxLength = maxLength.toInt()
        val adapter = this.adapter
        if (adapter != null) {
            // A null or empty result leaves the adapter's current words untouched; otherwise words
            // and allWords are both replaced with the loaded list.
            if (blockWords?.isEmpty() == false) {
                adapter.words.clear()
                adapter.words.addAll(blockWords)
                adapter.allWords.clear()
                adapter.allWords.addAll(blockWords)
                adapter.notifyDataSetChanged()
            }
        }

        refreshViews()
        // Outside live_take_page, SS0 gets a new ArrayList of the words with the limits in a
        // BlockWordGetExtra, the same pair shape that getBlockWords reads back through cd0.
        if (pageName != "live_take_page") {
            dataChannel?.SS0(
                BlockWordListState::class.java,
                Pair(ArrayList(blockWords!!),
                    BlockWordGetExtra().also {
                        it.maxCount = maxCount
                        it.maxLength = maxLength
                    }
                )
            )
        }
    }

    override fun onWordAdded(blockWord: BlockWord) {
        val adapter = adapter
        if (adapter != null) {
            // The word goes to the front of both lists, and the list scrolls to the top so it is
            // visible.
            ListProtector.add(adapter.words, 0, blockWord)
            ListProtector.add(adapter.allWords, 0, blockWord)
            adapter.notifyItemInserted(0)
        }
        blockWordListFromXml!!.scrollToPosition(0)
        refreshViews()
    }

    override fun onWordRemoved(blockWord: BlockWord) {
        // Keep the list cached in the data channel in sync.
        val cachedBlockWords =
            dataChannel?.cd0(BlockWordListState::class.java) as Pair<MutableList<BlockWord>, BlockWordGetExtra>?
        if (cachedBlockWords != null && cachedBlockWords.first.isNotEmpty()) {
            // The list object returned by cd0 is edited in place, matching by id.
            cachedBlockWords.first.removeMatchingRaw { it.id == blockWord.id }
        }
        val adapter = adapter
        if (adapter != null) {
            val blockWordId = blockWord.id
            val uniqId = blockWord.uniqId
            var removeIndex = -1
            // An empty uniqId matches by id. Any other uniqId, null included since null?.length ==
            // 0 is false, is compared with each word's uniqId. Only the first match is taken.
            if ((uniqId?.length == 0)) {
                for (i in adapter.words.indices) {
                    if (adapter.words[i].id == blockWordId) {
                        removeIndex = i
                        break
                    }
                }
            } else {
                for (i in adapter.words.indices) {
                    if (adapter.words[i].uniqId == uniqId) {
                        removeIndex = i
                        break
                    }
                }
            }
            // removeIndex stays -1 when nothing matched, so removal is skipped; otherwise the same
            // object is removed from both words and allWords.
            if (removeIndex in 0..<adapter.words.size) {
                val removed = ListProtector.get(adapter.words, removeIndex) as BlockWord
                adapter.words.remove(removed)
                adapter.allWords.remove(removed)
                adapter.notifyDataSetChanged()
            }
        }
        refreshViews()
        LiveEventFactory.createEvent("livesdk_stopword_cancel").apply {
            setChannelGlobals()
            putValue(blockWord.content, "context")
            send()
        }
    }

    /**
     * Content is shown when the search box has text or words exist; within it, the list shows for
     * a positive count and the search-empty view for 0. With 0 words and empty text, the empty
     * container shows and, for an anchor, the keyboard is hidden; with 0 words and text typed, the
     * search-empty view shows.
     */
    fun refreshViews() {
        var containsKeyword = false
        val keyword: CharSequence? = EditTextProxy.getText(
            searchEditFromXml!!,
            CallToken(
                "dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yeeYHolk6i4pACa1t8DwyJN/jPIU8grk3wujEiCsamTfWhaqN4GxWOxvyQ==",
                null
            )
        )
        if (keyword != null && keyword.length > 0) {
            containsKeyword = true
        }
        val count = adapter?.words?.size ?: 0
        // The tip formats count and maxCount, for example 3 and 500.
        keywordsNumTipFromXml!!.text =
            DisplayUtils3.getStringFormatted(R.string.jqg, count, maxCount)
        if (containsKeyword || count != 0) {
            setGone(emptyContainerFromXml!!)
            setVisible(contentContainerFromXml!!)
            setVisibleOrGone(blockWordListFromXml!!, count > 0)
            setVisibleOrGone(searchEmptyViewFromXml!!, count == 0)
        } else {
            setVisible(emptyContainerFromXml!!)
            setGone(contentContainerFromXml!!)
            if (anchor) {
                hideKeyboard(searchEditFromXml!!)
            }
        }
    }

    private fun onClickCancel() {
        searchEditFromXml!!.text?.clear()
        setGone(searchIvCancelFromXml!!)
        hideKeyboard(searchEditFromXml!!)
    }
}
