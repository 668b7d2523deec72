/*
 * Implements InputBoxViewModel by forwarding every call to a single InputFragment that is created
 * lazily. Getters hand back the fragment's own LiveData and streams. Setters go to the fragment's
 * nullable inputLogic or mentionController, so a call made while the target is null is silently
 * dropped.
 */
package app.ui

import androidx.lifecycle.MutableLiveData
import com.ss.android.ugc.aweme.creative.model.common.InputBlock
import com.ss.android.ugc.aweme.creative.model.common.MentionDataItem
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import kotlin.jvm.internal.AwS541S0100000_14

/**
 * InputBoxViewModel 的代理实现，转发到内部的 InputFragment 及 mention 控制器。
 */
class InputBoxProxy : InputBoxViewModel {
    var presenterHolder: InputBoxConfigBuilder = InputBoxConfigBuilder()
    /**
     * This is resolved on the first getFragment call, so every forwarding method shares one
     * fragment.
     */
    private val fragmentLazy = LazyFactory.create(AwS541S0100000_14(this, 2145))
    override fun getMentionLiveData(): MutableLiveData<BottomBarEvent> = getFragment().mentionLiveData

    override fun getMentionPositionLive(): MutableLiveData<Pair<Int, MentionDataItem>> =
        getFragment().mentionPositionLiveData

    override fun getEventLiveData(): MutableLiveData<ClickMentionEvent> = getFragment().eventLiveData

    override fun getTextFlow() = getFragment().textSource

    override fun getBlocksFlow() = getFragment().inputBlocksSource

    override fun onMediaSelected(model: MediaModel) {
        getFragment().mentionController?.onMediaSelected(model)
    }

    override fun setLoading(loading: Boolean) {
        getFragment().mentionController?.setLoading(loading)
    }

    /**
     * The `as` cast throws ClassCastException if the lazy value is not an InputFragment.
     */
    internal fun getFragment(): InputFragment = fragmentLazy.value as InputFragment

    override fun setMentionCallback(event: ClickChangeMentionItemEvent) {
        getFragment().inputLogic?.setMentionCallback(event)
    }

    override fun setEnabled(enabled: Boolean) {
        getFragment().mentionController?.setEnabled(enabled)
    }

    override fun setStateListener(event: ClickMentionEvent) {
        getFragment().inputLogic?.setStateListener(event)
    }

    override fun setBlocks(list: List<InputBlock>) {
        getFragment().inputLogic?.setBlocks(list)
    }

    override fun sendEvent(event: BottomBarClearEvent) {
        getFragment().inputLogic?.sendEvent(event)
    }

    override fun setMentionData(list: List<MentionDataItem>) {
        getFragment().inputLogic?.setMentionData(list)
    }

    /**
     * Returns an empty list when inputLogic is null, which callers cannot tell apart from empty
     * input.
     */
    override fun getBlocks(): List<InputBlock> {
        val blocks = getFragment().inputLogic?.buildInputBlocks()
        return blocks ?: emptyList()
    }

    /**
     * Reports false, not null, while inputLogic is absent.
     */
    override fun hasPendingMention(): Boolean =
        getFragment().inputLogic?.hasPendingMention() ?: false

    /**
     * The logic component and the mention presenter receive the same state and item. Each call is
     * skipped on its own if its target is null.
     */
    override fun setMentionState(panelState: MentionPanelState, item: MentionDataItem?) {
        val fragment = getFragment()
        fragment.inputLogic?.setMentionState(panelState, item)
        fragment.mentionPresenter?.onItemClick(panelState, item)
    }
}
