package app.ui

import android.text.SpannableString
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.ss.android.ugc.aweme.creative.model.common.InputBlock
import com.ss.android.ugc.aweme.creative.model.common.MentionDataItem
import java.util.concurrent.TimeUnit
import kotlin.Pair
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AFwS240S0000000_14
import kotlin.jvm.internal.AwS541S0100000_14
import kotlin.jvm.internal.AwS576S0100000_14
import kotlinx.coroutines.launch
import app.lambda.LambdaConsumer
import ui.slot.UISlotComponent

/**
 * 输入框的逻辑组件，管理输入文本与 @提及 状态，
 * 通过 Rx 订阅和 LiveData 与 UI 交互。
 */
internal class InputLogicComponent(
    val parentScene: SceneHost,
    private val inputBoxHost: InputBoxConfigBuilder,
    override val diContainer: DiContainer,
) :
    UISlotComponent<InputBoxApi, InputBoxScene, InputBoxConfig, InputBoxActions>(
        parentScene
    ),
    DiContainerOwner,
    InputBoxApi {
    private val disposables = DisposableBag()
    private val searchSubject = EventStream<MentionSearchEvent>()
    private var mentionSpans: List<MentionSpan> = emptyList()
    private val showMentionLiveData = MutableLiveData<Boolean>()
    private val mentionsLiveData = MutableLiveData<Pair<Boolean, List<MentionDataItem>>>()
    private val userSearchLiveData = MutableLiveData<MentionSearchEvent>()
    private val inputBlocksLiveData = EventStream<List<InputBlock>>()
    private val mentionPositionLiveData = MutableLiveData<Pair<Int, MentionDataItem>>()
    private val textLiveData = EventStream<String>()
    private var selectedIndex = -1
    var inputText: SpannableString? = null

    fun clearInput() {
        dispatch(AFwS240S0000000_14.`get$arr$`(504))
        inputBoxHost.inputBoxEventHandler?.clear()
    }

    fun getShowMention() = showMentionLiveData

    fun getUserSearchResult() = userSearchLiveData

    fun getMentionsLiveData() = mentionsLiveData

    fun getMentionPositionData() = mentionPositionLiveData

    override fun onCreate() {
        super.onCreate()
        val disposable =
            searchSubject.debounce(300L, TimeUnit.MILLISECONDS)
                .observeOn(MainScheduler.scheduler()).subscribe(
                    LambdaConsumer(
                        this,
                        13
                    )
                )
        disposables.add(disposable)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    override fun createActions(): Function0<InputBoxActions> =
        AwS541S0100000_14(this, 2147)

    override fun createPresenter(): Function0<InputBoxConfig> =
        AwS541S0100000_14(this, 2146)

    override fun hasPendingMention(): Boolean {
        val size = mentionSpans.map { it.mentionItem }.distinct().size
        return size >= state.mentionLimit
    }

    override fun buildInputBlocks(): List<InputBlock> {
        val spannable = inputText ?: return emptyList()
        val spans = mentionSpans ?: emptyList()
        val list = mutableListOf<InputBlock>()
        // 当前已处理到的文本位置
        var offset = 0
        for (span in spans) {
            val start = spannable.getSpanStart(span)
            val end = spannable.getSpanEnd(span)
            if (start > offset) {
                val text = spannable.subSequence(offset, start).toString()
                val block = InputBlock.createTextBlock(text)
                list.add(block)
            }
            val item = span.mentionItem
            if (item != null) {
                val block = InputBlock("mention", null, item)
                list.add(block)
            }
            offset = end
        }
        if (offset < spannable.length) {
            val text = spannable.subSequence(offset, spannable.length).toString()
            val block = InputBlock.createTextBlock(text)
            list.add(block)
        }
        return list
    }

    override fun getMentionDataFlow(): LiveData<MentionSearchEvent> = userSearchLiveData
    override fun getPanelEnabledFlow(): LiveData<Boolean> = showMentionLiveData
    override fun getMentionDataPairs(): LiveData<Pair<Boolean, List<MentionDataItem>>> =
        mentionsLiveData

    override fun getMentionEventFlow(): LiveData<Pair<Int, MentionDataItem>> =
        mentionPositionLiveData

    override fun getTextFlow(): EventStream<String> = textLiveData
    override fun getBlocksFlow(): EventStream<List<InputBlock>> = inputBlocksLiveData

    private fun notifyMentionUsers(blocks: List<InputBlock>) {
        if (blocks.isEmpty()) return
        val hasMention = blocks.any { it.userItem != null }
        if (!hasMention) return
        lifecycleScope.launch(SystemUiMetrics.io,
            block = InputBoxPermissionCheck(blocks, this)
        )
    }

    override fun setStateListener(event: ClickMentionEvent) {
        dispatch(AwS576S0100000_14(event, 349))
    }

    override fun setMentionCallback(event: ClickChangeMentionItemEvent) {
        selectedIndex = event.index
        inputBoxHost.inputBoxEventHandler?.reset()
        dispatch(AwS576S0100000_14(event, 353))
    }

    override fun setBlocks(list: List<InputBlock>) {
        notifyMentionUsers(list)
        dispatch(AwS576S0100000_14(list, 352))
    }

    override fun sendEvent(event: BottomBarClearEvent) {
        dispatch(AwS576S0100000_14(event, 348))
    }

    override fun setMentionData(list: List<MentionDataItem>) {
        dispatch(AwS576S0100000_14(list, 355))
    }

    override fun setMentionState(
        panelState: MentionPanelState,
        item: MentionDataItem?,
    ) {
        if (panelState is GeneratingProgress) return
        if (item != null) {
            dispatch(AwS576S0100000_14(item, 350))
        } else {
            lifecycleScope.launch(
                block = InputBoxRefreshMyselfJob(this)
            )
        }
    }
}
