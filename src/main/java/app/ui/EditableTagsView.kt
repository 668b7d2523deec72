/*
 * Builds a tag editor: an input field with an add and a clear button above a wrapping list of
 * tags, plus an empty-state container. The input and the loading flag are two state flows. They
 * are merged into combinedState, and both it and loadingState are collected for the view's
 * lifetime in a scope bound to one job. Submitted text only goes out through addTagAction, and the
 * shown list changes only when the caller passes new tags to setTags. Detaching cancels the job,
 * which stops every collector launched here.
 */
package app.ui

import Y.EmitSwitch2
import android.content.Context
import android.os.Looper
import android.text.InputFilter
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.ss.android.ugc.tiktok.lite.R
import kotlin.coroutines.CoroutineContext

class EditableTagsView : ConstraintLayout, CoroutineContextHolder {
    /**
     * Runs the delayed loading runnable; setLoadingState(false) clears it.
     */
    private val handler = BPEAHandler(Looper.getMainLooper())
    private val tagsAdapter: TextListAdapter4 by LazyFactory2.create(NotificationLambdas.getArray(148))
    private val textWatcher: TextWatcherDispatcher3 by LazyFactory2.create(LazyInitializer2(this, 273))

    private val job = JobCanceller2.create()
    /**
     * Collectors started in the constructor run under this job on IoDispatcher, so they are not
     * restarted after a detach has cancelled it.
     */
    override val coroutineContext: CoroutineContext = CoroutineContexts.create(job, IoDispatcher)

    private val inputState = StateFlowSymbols.of<CharSequence?>(null)
    private val loadingState = StateFlowSymbols.of<Any>(LoadingStateValue(false))
    /**
     * Merges the input text and the loading value through TagStateMapper, held in this view's
     * scope.
     */
    private val combinedState: Flow2 = CombinedFlow(
        inputState,
        loadingState,
        TagStateMapper(null)
    ).stateInScope(this, FlowUtils.defaultStart(), true)

    private var addTagAction: ((String) -> Unit)? = null

    private val editText: SearchEditText
    private val addButton: TuxTextView
    private val clearButton: TuxIconView
    private val tagsRecyclerView: TagsRecyclerView
    private val emptyContainer: LinearLayout

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        val binding = ViewUtils5.inflate(R.layout.cqu, ViewUtils5.getInflater(context), this)

        editText = binding.findViewById<SearchEditText>(R.id.geo)
        // The filter is applied to typed text before the watcher sees it.
        editText.setFilters(arrayOf<InputFilter>(TagInputFilter()))
        editText.addTextChangedListener(textWatcher)

        addButton = binding.findViewById<TuxTextView>(R.id.yfw)
        ViewUtils5.setOnClickListenerCompat(addButton, ClickListenerAdapter(this, 63))

        clearButton = binding.findViewById<TuxIconView>(R.id.jkl)
        clearButton.contentDescription = context.getString(R.string.b_s)
        ViewUtils5.setIconOnClickListener(clearButton, ClickListenerAdapter(this, 64))

        val layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW).apply {
            setFlexWrap(FlexWrap.WRAP)
            setJustifyContent(JustifyContent.FLEX_START)
            setAlignItems(AlignItems.STRETCH)
            setFlexDirection(FlexDirection.ROW)
        }
        tagsRecyclerView = binding.findViewById<TagsRecyclerView>(R.id.wdx)
        tagsRecyclerView.setLayoutManager(layoutManager)
        tagsRecyclerView.setAdapter(tagsAdapter)

        emptyContainer = binding.findViewById<LinearLayout>(R.id.n20)

        // Each collector gets its own launch because collect suspends, so a second collect in the
        // same coroutine would never start.
        this.launch { combinedState.collect(EmitSwitch2(this@EditableTagsView, 3)) }
        this.launch { loadingState.collect(EmitSwitch2(this@EditableTagsView, 4)) }
    }

    private fun submitTag() {
        val keyword = ApiCallHooks.getEditableText(editText, EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOOlLZzG3SZiFshutcVkhk88jK3etdXrnae+BI99F6qa+aq3hzItazDH", null)).toString().trim()
        // Trimming makes whitespace-only input count as empty, which just drops focus.
        if (keyword.length > 0) {
            // The cap is 50 items: with 49 the action runs, with 50 a toast is shown instead.
            if (tagsAdapter.itemCount >= 50) {
                editText.clearFocus()
                ToastBuilder6(this).apply {
                    setMessageRes(R.string.h7i)
                    show()
                }
            } else {
                // A null action drops the keyword silently; the list grows only once the caller
                // calls setTags.
                addTagAction?.invoke(keyword)
            }
        } else {
            editText.clearFocus()
        }
    }

    override fun onDetachedFromWindow() {
        job.cancel(null)
        super.onDetachedFromWindow()
    }

    fun setAddTagAction(action: ((String) -> Unit)?) {
        addTagAction = action
    }

    fun setDeleteTagAction(action: ((Int) -> Unit)?) {
        tagsAdapter.onDelete = action
    }

    fun setLoadingState(state: Boolean) {
        if (state) {
            loadingState.value = LoadingStateValue(false)
            // The runnable fires 600 ms later unless a call with false removes it first.
            ViewUtils5.postDelayed(timeoutMs = 600L, handler = handler, action = RunnableAdapter(this, 76))
        } else {
            // A null token removes every pending callback and message on this handler, including
            // the delayed loading runnable.
            handler.removeCallbacksAndMessages(null as Any?)
            loadingState.value = HiddenState4
        }
    }

    fun setTags(tags: List<String>) {
        tagsAdapter.setItems(tags)
    }
}
