/*
 * Picks which one of several registered priority protocols is shown inside a container ViewGroup,
 * ranking them by the key list that keysProvider returns (earlier means higher priority). register
 * stores entries in a concurrent map keyed by priority key and pushes new keys into pendingHolder,
 * which attach observes with a StateChangeObserver. refresh chooses the first listed entry whose
 * live data is not false, tryReplace compares it with current, and updateCurrent either waits on
 * that entry's live data or calls bindCurrent, which swaps its view into the container and
 * notifies the host. attach must run before the view work, because getHost and getContainerView
 * throw while unset.
 */
package app.ui

import android.os.Looper
import android.text.TextUtils
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.feed.platform.container.protocol.priority.PriorityProtocol
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.abs

@Component
class PriorityContainer(
    private val protocolContainer: ComponentType
) : FcpComponent<PriorityProtocol> {
    /**
     * Entries keyed by getPriorityKey(); a second register with the same key overwrites the
     * earlier entry.
     */
    val entriesHolder = lazy<ConcurrentHashMap<String, PriorityProtocolData<PriorityProtocol>>> {
        ConcurrentHashMap()
    }
    /**
     * Receives each entry whose key was not registered before; remove and reset null it.
     */
    val pendingHolder = lazy<MutableLiveData<PriorityProtocolData<PriorityProtocol>?>> {
        MutableLiveData()
    }
    val entryObserver = ShowHideObserver(this)
    var hostBar: BottomBarPriorityHost? = null
    var videoAid: String? = null
    @JvmField
    var current: PriorityProtocolData<PriorityProtocol>? = null
    var keysProvider: BottomBarTagsInvoker? = null
    /**
     * Protocol most recently bound into the container by bindCurrent.
     */
    val selectedHolder = lazy<MutableLiveData<PriorityProtocol?>> { MutableLiveData() }
    var containerGroup: ViewGroup? = null
    /**
     * 0 after reset, 1 once refresh has chosen an entry, 2 once an entry is bound or nothing is
     * left; at 2, refresh only reapplies current to the host.
     */
    var priorityLevel = 0
    var viewTag = VIEW_TAG_BASE
    /**
     * When current's live data is not false, the newcomer wins only with a strictly smaller index
     * in the key list, e.g. keys [a, b, c] with current b: a (0 < 1) replaces it, c (2) is
     * rejected. With no key list it is always rejected, and a current whose live data is false is
     * always replaced.
     */
    fun tryReplace(
        data: PriorityProtocolData<PriorityProtocol>
    ): Boolean {
        var res = true
        current?.let {
            if (it.getLiveData().value != false) {
                val aKey = data.protocol.getPriorityKey()
                val bKey = it.protocol.getPriorityKey()
                val keys = keysProvider?.invoke()
                if (keys == null || keys.indexOf(aKey) >= keys.indexOf(bKey)) {
                    res = false
                    DebugRecorder.record(
                        videoAid,
                        data.protocol.getPriorityKey(),
                        ActionState.N2ONE,
                        DecisionStatus.FAILED,
                        "Compare failed, priority smaller than ${current?.protocol?.getPriorityKey()}"
                    )
                }
            }
        }
        if (res) {
            setCurrent(data)
        }
        return res
    }

    fun getContainerView() = containerGroup ?: throw NullPointerException()

    fun getHost() = hostBar ?: throw NullPointerException()

    /**
     * Setting the same entry again returns early so its observer stays attached; otherwise the
     * observer leaves the outgoing entry first, so a hidden old entry cannot keep signalling.
     */
    fun setCurrent(data: PriorityProtocolData<PriorityProtocol>?) {
        if (data != null) {
            if (data == current) {
                return
            }
        }
        current?.let {
            it.getLiveData()?.removeObserver(entryObserver)
        }
        current = data
    }

    fun updateCurrent() {
        current?.let {
            if (it.readyFlag == true) {
                // Removing first means the observer is never attached twice when this runs
                // repeatedly for the same entry.
                it.getLiveData().removeObserver(entryObserver) // Remove when added.
                it.getLiveData().observe(getHost().getLifecycleOwner(), entryObserver)
            } else {
                bindCurrent()
                return
            }
        } ?: run {
            // No current entry: only the reasons are recorded; at level 1 the container is
            // emptied, and with no entries at all the host gets null and the level moves to 2.
            clearOthers(null)
            if (priorityLevel == 1) {
                ViewUtils.clearChildren(getContainerView())
                if (getEntries().isEmpty()) {
                    if (priorityLevel <= 2) priorityLevel = 2
                    getHost().applyPriority(null)
                }
            }
        }
    }

    /**
     * Fast path: if the container already holds exactly one child tagged with the current key, the
     * view is kept and only the records, visibility callbacks and host are updated.
     */
    fun bindCurrent() {
        val data = current ?: return
        if (priorityLevel <= 2) priorityLevel = 2
        with(getContainerView()) {
            if (childCount == 1 && getChildAt(0)?.getTag(viewTag) == data.protocol.getPriorityKey()) {
                DebugRecorder.record(videoAid, data.protocol.getPriorityKey(), ActionState.N2ONE, DecisionStatus.SUCCEED, "succeed!")
                clearOthers(data)
                updateEntryVisibility()
                getHost().applyPriority(data.protocol)
                return
            }
        }
        ViewUtils.clearChildren(getContainerView())
        val view = data.protocol.getPriorityView()
        // Android's addView rejects a view that still has a parent, so the view's old parent is
        // cleared first.
        with(view.parent) {
            if (this is ViewGroup) ViewUtils.clearChildren(this)
        }
        getContainerView().addView(view)
        // The tag lets the next bindCurrent recognise this view and skip re-adding it.
        view.setTag(viewTag, data.protocol.getPriorityKey())
        DebugRecorder.record(videoAid, data.protocol.getPriorityKey(), ActionState.N2ONE, DecisionStatus.SUCCEED, "succeed!")
        clearOthers(data)
        updateEntryVisibility()
        getHost().applyPriority(data.protocol)
        with(selectedHolder.value) {
            JMLiveUtils.update<MutableLiveData<PriorityProtocol?>, PriorityProtocol?>(this, data.protocol)
        }
    }

    /**
     * Each callback receives false for the entry matching current's key and true for all others.
     */
    fun updateEntryVisibility() {
        getEntries().forEach {
            if (it.value.protocol.getPriorityKey() == current?.protocol?.getPriorityKey()) {
                it.value.callback(it.value.protocol, false)
            } else {
                it.value.callback(it.value.protocol, true)
            }
        }
    }

    fun getProtocolNames(): List<String> {
        val nodes = getEntries()
        val names: MutableList<String> = ArrayList(nodes.size)
        for ((_, node) in nodes) {
            names.add(node.protocol.getPriorityKey())
        }
        return names
    }

    fun attach(
        protocolContainer: ViewGroup,
        aweme: BottomBarPriorityHost
    ) {
        hostBar = aweme
        keysProvider = BottomBarTagsInvoker(aweme)
        containerGroup = protocolContainer
        // A positive container id is used as the tag key; otherwise the random VIEW_TAG_BASE
        // stays.
        if (containerGroup?.id ?: 0 > 0) {
            viewTag = containerGroup?.id!!
        }
        (pendingHolder.value as LiveData<PriorityProtocolData<PriorityProtocol>?>).observe(
            aweme.getLifecycleOwner(),
            StateChangeObserver(this)
        )
    }

    override fun unBind() {
        reset(this)
    }

    override fun onPause() {
        // Ignore
    }

    override fun setActive(active: Boolean) {
        // Ignore
    }

    fun register(binder: PriorityProtocol, callback: (PriorityProtocol, Boolean) -> Unit, readyFlag: Boolean?) {
        val data = PriorityProtocolData(binder, callback, readyFlag)
        // An equal entry is ignored; a new entry under an existing key replaces the stored one
        // without reaching pendingHolder.
        if (getEntries().containsValue(data)) {
            return
        }
        val hasPending = getEntries().containsKey(binder.getPriorityKey())
        getEntries().put(binder.getPriorityKey(), data)
        if (!hasPending) {
            JMLiveUtils.update(pendingHolder.value, data)
        }
    }

    override fun setVideoParams(param: VideoItemParams?) {
        this.videoAid = param?.aweme?.aid
    }

    /**
     * Keeps only keys present in the key list, in the entry map's iteration order; without a key
     * list the result is empty.
     */
    override fun getNodes(): Map<String, PriorityProtocol> {
        val nodes = getTagNodes()
        val keys = nodes.keys.intersect(
            (keysProvider?.invoke() ?: emptySet()).toSet()
        )
        return LinkedHashMap<String, PriorityProtocol>().also { map ->
            for ((key, value) in nodes) {
                if (keys.contains(key)) {
                    map[key] = value
                }
            }
        }
    }

    override fun getTagNodes(): Map<String, PriorityProtocol> {
        val map = LinkedHashMap<String, PriorityProtocol>()
        for ((key, value) in getEntries()) {
            map[key] = value.protocol
        }
        return map
    }

    /**
     * Empty when nothing is current, else a single entry.
     */
    override fun getExtraNodes(): Map<String, PriorityProtocol> {
        return current?.let {
            mapOf(it.protocol.getPriorityKey() to it.protocol)
        } ?: return mapOf()
    }

    override fun getType(): ComponentType {
        return protocolContainer
    }

    /**
     * Example: keys [a, b], entries a and b, a's live data false and b's unset; b is chosen, the
     * level becomes 1, tryReplace decides, then updateCurrent acts on the result.
     */
    fun refresh() {
        if (getEntries().isEmpty()) {
            getHost().applyPriority(null)
            return
        } else if (priorityLevel >= 2) {
            getHost().applyPriority(current?.protocol)
            return
        }
        // First entry, in priority order, that is not hidden
        var data: PriorityProtocolData<PriorityProtocol>? = null
        keysProvider?.invoke()?.let { keys ->
            for (key in keys) {
                val entry = getEntries()[key]
                if (entry != null && entry.getLiveData().value != false) {
                    data = entry
                    break
                }
            }
        }
        // Same choice already made at level 1, so nothing is rebound.
        if (data == current && priorityLevel == 1) {
            return
        }
        if (priorityLevel <= 1) {
            priorityLevel = 1
        }
        data?.let {
            tryReplace(it)
        } ?: let {
            setCurrent(data)
        }
        updateCurrent()
    }

    fun getEntries() = entriesHolder.value

    /**
     * Only records, for every entry other than data, why it lost: a key missing from the list, a
     * readyFlag entry whose live data is not true, or a lower priority; entries are not changed.
     */
    fun clearOthers(data: PriorityProtocolData<PriorityProtocol>?) {
        val keys = keysProvider?.invoke()
        val targetEntries = getEntries().filter {
            it.value.protocol.getPriorityKey() != data?.protocol?.getPriorityKey()
        }
        for ((key) in targetEntries) {
            if (keys?.contains(key) == true) {
                if (targetEntries[key]?.readyFlag == true && targetEntries[key]?.getLiveData()?.value != true) {
                    DebugRecorder.record(videoAid, key, ActionState.N2ONE, DecisionStatus.FAILED, "Compare failed, not pending ready")
                    continue
                }
                DebugRecorder.record(videoAid, key, ActionState.N2ONE, DecisionStatus.FAILED, "Compare failed, priority smaller than ${data?.protocol?.getPriorityKey()}")
                continue
            }
            DebugRecorder.record(videoAid, key, ActionState.N2ONE, DecisionStatus.FAILED, "Register failed, invalid key!")
        }
    }

    fun remove(data: PriorityProtocol) {
        if (getEntries().containsKey(data.getPriorityKey())) {
            getEntries().remove(data.getPriorityKey())
            if (pendingHolder.value == data) {
                val pending = pendingHolder.value
                // LiveData.setValue is only allowed on the main thread, so other threads use
                // postValue.
                if (Looper.getMainLooper().thread == Thread.currentThread()) {
                    pending.value = null
                } else {
                    pending.postValue(null)
                }
            }
            val key = data.getPriorityKey()
            if (!TextUtils.isEmpty(key)) {
                // Removing the current entry also clears current and the selected protocol.
                if (key == current?.protocol?.getPriorityKey()) {
                    setCurrent(null)
                    selectedHolder.value?.value = null
                }
            }
        }
    }

    companion object {
        /**
         * View.setTag(int) rejects keys whose top byte is below 2; setting 0x02000000 on the
         * non-negative hash keeps the key in the allowed range.
         */
        val VIEW_TAG_BASE = 0x02000000 or abs(UUID.randomUUID().hashCode())

        @JvmStatic
        fun reset(aweme: PriorityContainer) {
            aweme.setCurrent(null)
            aweme.priorityLevel = 0
            val pending = aweme.pendingHolder.value
            // Off the main thread the value has to be posted
            if (Looper.getMainLooper().thread == Thread.currentThread()) {
                pending.value = null
            } else {
                pending.postValue(null)
            }
            aweme.getEntries().clear()
            if (Looper.getMainLooper().thread == Thread.currentThread()) {
                aweme.selectedHolder.value?.value = null
            } else {
                aweme.selectedHolder.value?.postValue(null)
            }
        }
    }
}
